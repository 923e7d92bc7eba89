/*
 * View holder exposing the template category view binding, with its ViewModalHandler supplied by
 * the caller instead of created here.
 */
package com.ixrovel.story.adapter

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.maker.databinding.TemplateCategoryViewBinding

class TemplateCategoryHolder(val viewBinding: TemplateCategoryViewBinding, handler: ViewModalHandler) :
    BaseHolder(viewBinding, handler)
