package model

/**
 * What every background of the fit editor is (blur, colour, single colour, gradient, texture):
 * it paints the square behind the fitted photo.
 */
interface GalleryFolderItemAllProvider
