package com.gardetec.ytb.utils

import android.content.res.Resources

/** dp to px with the display density. */
fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
