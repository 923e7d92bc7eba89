// Stand-in for com.afollestad.materialdialogs.Theme (see MaterialDialog.java): the dialog's light or dark look.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
