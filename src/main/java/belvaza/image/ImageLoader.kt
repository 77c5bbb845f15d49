package belvaza.image

/** The loader that runs skeleton requests. */
interface ImageLoader
