/*
 * Runs doInBackground on the IO dispatcher and, once it returns, launches onPostExecute on the
 * Main dispatcher; each execute call starts these in a new CoroutineScope.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CoroutineThread {
    abstract fun doInBackground();  // runs in background thread without blocking the Main Thread
    abstract fun onPostExecute();

    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            doInBackground()

            CoroutineScope(Dispatchers.Main).launch {
                onPostExecute()
            }
        }
    }
}
