/*
 * Exposes the typed project item binding while passing it and the handler to BaseHolder.
 */
package com.ixrovel.story.data

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.maker.databinding.ProjectItemViewBinding

class ProjectItemHolder(
    val viewBinding: ProjectItemViewBinding,
    handler: ViewModalHandler,
) : BaseHolder(viewBinding, handler)
