package edit.collage.photoeditor.collagemaker.storycreator

/**
 * Screen and card name keys; the values mix upper case and camel case, so keep each one exact.
 */
const val COLLAGE_SCREEN="COLLAGE_SCREEN"
const val CAROUSEL_SCREEN="carouselScreen"
const val ALL_TEMPLATE_ACTIVITY="allTemplateActivity"
const val FREE_STYLE_SCREEN="FREE_STYLE_SCREEN"
const val EDIT_SCREEN="EDIT_SCREEN"
const val BG_CARD="BG_CARD"
const val STICKER_CARD="STICKER_CARD"
const val COLLAGE_ITEM=""


const val GAME_LOTTIE="GAME_LOTTIE"
const val FILTER_SCREEN="FILTER_SCREEN"
const val STICKER_SCREEN="STICKER_SCREEN"
const val NEONS_SCREEN="NEONS_SCREEN"
const val NEON_CARD="NEON_CARD"
