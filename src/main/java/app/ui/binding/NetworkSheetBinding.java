/*
 * Holds the heading text, message text and OK button of the network sheet layout, loaded from
 * R.layout.network_sheet_2 by the inflate methods; NetworkSheetBindingImpl locates the three views
 * and passes them to the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public abstract class NetworkSheetBinding extends ViewDataBinding {

    public final TextView message;

    public final Button ok;

    public final TextView txtHeading;

    protected NetworkSheetBinding(Object bindingComponent,
                                  View root, int localFieldCount, TextView message, Button ok, TextView txtHeading) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.ok = ok;
        this.txtHeading = txtHeading;
    }

    
    /**
     * Supplies the default binding component; the overload inflates with no parent and without
     * attaching, so the caller must add getRoot() to a container itself.
     */
    public static NetworkSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static NetworkSheetBinding inflate(LayoutInflater inflater,
Object component) {
    return ViewDataBinding.<NetworkSheetBinding>inflateInternal(inflater, R.layout.network_sheet_2, null, false, component);
  }
}
