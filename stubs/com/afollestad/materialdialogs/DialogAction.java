// Stand-in for com.afollestad.materialdialogs.DialogAction (see MaterialDialog.java): which button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
