package collage

/** A picked image: its file path. */
class ImageItem(@JvmField var path: String)
