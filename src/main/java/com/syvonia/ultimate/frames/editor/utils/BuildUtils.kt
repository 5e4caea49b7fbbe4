/*
 * Runs the callback on a new thread when called from the main thread, otherwise runs it inline and
 * synchronously.
 */
package com.syvonia.ultimate.frames.editor.utils

import com.bumptech.glide.util.Util

fun ensureBackgroundThread(callback: () -> Unit){
    if(Util.isOnMainThread())
       Thread{
           callback()
       }.start()
    else
        callback()

}
