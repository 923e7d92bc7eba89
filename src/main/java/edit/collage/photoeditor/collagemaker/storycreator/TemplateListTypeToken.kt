/*
 * Carries the generic List<TemplateDataClass> type so Gson can deserialize template lists.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.google.gson.reflect.TypeToken
import com.ixrovel.story.ui.TemplateDataClass

class TemplateListTypeToken : TypeToken<List<TemplateDataClass>>()
