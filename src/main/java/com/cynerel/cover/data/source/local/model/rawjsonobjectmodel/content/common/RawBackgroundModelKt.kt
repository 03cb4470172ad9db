package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.Background

/**
 * isRadius is always null here. The other three fields are copied from Background.
 */
internal fun Background.toRawBgModel(): RawBackgroundModel {
    return RawBackgroundModel(backgroundColor, backgroundImage, backgroundFrame, null)
}
