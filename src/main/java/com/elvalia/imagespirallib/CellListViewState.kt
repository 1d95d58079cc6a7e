package com.elvalia.imagespirallib

import android.graphics.Bitmap

/**
 * The photo made small, which every item cell shows under its spiral's name.
 */
class CellListViewState(val cellBitmap: Bitmap?)
