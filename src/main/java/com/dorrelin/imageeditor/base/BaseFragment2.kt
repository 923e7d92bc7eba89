package com.dorrelin.imageeditor.base

import androidx.fragment.app.Fragment

/**
 * Plain base of the editor's tool pages (neons, story background); the subclasses build their
 * own views.
 */
abstract class BaseFragment2 : Fragment()
