package com.syvonia.ultimate.frames.editor.ui.activities.creations

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telmelio.pipmodule.helper.utils.getMediaFromSD
import com.telmelio.pipmodule.helper.utils.loadImagesFromSDCard
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope runs on the main thread, so LiveData values can be set directly, and loading work is
 * switched to the IO dispatcher. The job is cancelled when the view model is cleared, which stops
 * the loads still running.
 */
class ImageViewModel(private val applicationVar: Application) : AndroidViewModel(applicationVar), CoroutineScope {
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val imagesLiveData = MutableLiveData<List<String>>()
    private val imagesLiveDataFolder = MutableLiveData<ArrayList<Uri>>()

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun getImageList(): MutableLiveData<List<String>> {
        return imagesLiveData
    }

    fun getAllImages() {
        launch(Dispatchers.Main) {
            // LiveData.value must be set on the main thread, so only the disk read runs inside
            // withContext(IO).
            imagesLiveData.value =
                withContext(Dispatchers.IO) { applicationVar.loadImagesFromSDCard() }
        }
    }

    fun getImageListFolder(): MutableLiveData<ArrayList<Uri>> {
        return imagesLiveDataFolder
    }

    fun getAllImagesFolder() {
        launch(Dispatchers.Main) {
            imagesLiveDataFolder.value =
                withContext(Dispatchers.IO) {
                    // The folder is passed as a relative path; only media found under it is
                    // published.
                    applicationVar.applicationContext.getMediaFromSD("DCIM/AllPhotoFrames")
                }
        }
    }
}
