/*
 * Shows the main screen, requests storage read and write permissions on creation, and opens
 * TemplateTypeActivity from the image template button. Both request paths use code 133, and a
 * denial reported to onPermissionsDenied re-runs askForPermissions.
 */
package com.telmelio.pipmodule.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.telmelio.pipmodule.databinding.ActivityMainBinding
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    lateinit var binding: ActivityMainBinding

    /**
     * Read and write are asked for together; this order fixes grantResults indexes 0 and 1.
     */
    var PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on every creation, rotation included, but only requests when a permission is
        // missing.
        checkPermissions()

        binding.imageTemplateButton.setOnClickListener {
            startActivity(Intent(this, TemplateTypeActivity::class.java))
        }
    }

    /**
     * Asks for Permissions if not granted yet
     */
    private fun askForPermissions() {
        if (!EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
            // Runtime requests exist only from API 23; earlier versions grant permissions at
            // install, so nothing is asked.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(PERMISSIONS, 133)
            }
        }
    }

    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(PERMISSIONS, 133)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the code 133 used by both request paths is handled.
        if (requestCode == 133) {
            // A cancelled request can deliver an empty array, which the size check catches before
            // indexes 0 (read) and 1 (write) are read.
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
            } else {

            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 11) {
            perms.size
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Asks again, but only for permissions still missing.
        askForPermissions()
    }

}
