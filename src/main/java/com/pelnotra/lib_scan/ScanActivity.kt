/*
 * Holds the chosen recognition type, set from the radio group, and the path of an ID card's front
 * while it waits for the back. Pictures come through onActivityResult. The camera returns a small
 * bitmap in the data extra, which is re-encoded as JPEG; the album returns the picked file's bytes
 * unchanged. onShot writes either one to a new file in the scan folder. For ID cards the first
 * file is kept and the second sends both on; every other type goes straight to ResultActivity.
 * Changing the type drops a waiting front.
 */
package com.pelnotra.lib_scan

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.pelnotra.lib_scan.databinding.ActivityScanBinding
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The scan screen: pick the document type, then shoot it or pick it from the album; the picture goes
 * to ResultActivity. An ID card takes two pictures, the front first, then the back.
 */
class ScanActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener can fire.
     */
    private lateinit var binding: ActivityScanBinding

    /** The type ResultActivity recognises: 0 ID card, 1 bank card, 3 driving licence, 4 vehicle
     * licence, 5 plate, 6666 business licence, others general text. */
    var type = TYPE_TEXT
        /**
         * Only selectType changes it.
         */
        private set

    /** The ID card's front, once shot; the next picture is the back. */
    private var frontPath = ""

    companion object {
        /**
         * The default type, and the fallback for any radio button not listed in selectType.
         */
        const val TYPE_TEXT = 2
        /**
         * The request codes tell camera and album results apart in onActivityResult.
         */
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_ALBUM = 2

        /** Where the pictures and the two-sided PDFs go. */
        fun getOutputDirectory(context: Context): File {
            // Uses external app storage, or internal files when it is unavailable; mkdirs on every
            // call does nothing when the folder exists.
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "scan")
            dir.mkdirs()
            return dir
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Black status bar with light status icons, since dark font is off.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor("#000000").init()
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the OCR token request early; it returns at once when a token is already held.
        BDScan.initAccessToken(this)
        // The picture comes from the system camera app, which has its own flash switch.
        binding.cbFlash.visibility = View.GONE
        binding.ivBack.setOnClickListener { finish() }
        binding.rgCredential.setOnCheckedChangeListener { _, checkedId -> selectType(checkedId) }
        // Set after the listener is attached, so checking it goes through selectType and fills
        // type and the title.
        binding.rbTy.isChecked = true
        binding.ivPaishe.setOnClickListener { shoot() }
        binding.ivXiangce.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM)
        }
    }

    private fun selectType(checkedId: Int) {
        // A cleared group reports -1, which matches no view, so nothing changes.
        val button = findViewById<RadioButton>(checkedId) ?: return
        // Example: rb_zj gives 6666, rb_hkb gives 6, and an unlisted id gives TYPE_TEXT.
        type = when (checkedId) {
            R.id.rb_sfz -> 0
            R.id.rb_yhk -> 1
            R.id.rb_jsz -> 3
            R.id.rb_xsz -> 4
            R.id.rb_cph -> 5
            R.id.rb_zj -> 6666
            R.id.rb_hkb -> 6
            R.id.rb_mp -> 7
            else -> TYPE_TEXT
        }
        binding.tvRight.text = button.text
        // Any type change drops a waiting front, so the next ID card starts again from its front.
        frontPath = ""
        // The side selector is shown only for ID cards.
        binding.rgPaisheType.visibility = if (type == 0) View.VISIBLE else View.GONE
        showSide()
    }

    /** Marks which ID card side the next picture is. */
    private fun showSide() {
        (binding.rgPaisheType.getChildAt(if (frontPath.isEmpty()) 0 else 1) as RadioButton).isChecked = true
    }

    private fun shoot() {
        try {
            // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra,
            // which onActivityResult reads.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        } catch (e: ActivityNotFoundException) {
            // With no camera app, the user gets a toast and the screen stays open.
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, and frontPath is kept, so an ID card still waits
        // for its back.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_CAMERA) {
            // Anything other than a Bitmap ends the handling silently.
            val bitmap = data.extras?.get("data") as? Bitmap ?: return
            val bytes = ByteArrayOutputStream()
            // Encoded as JPEG at quality 100, so both sources reach onShot as bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            onShot(bytes.toByteArray())
        } else if (requestCode == REQUEST_ALBUM) {
            val uri = data.data ?: return
            // openInputStream may answer null; readBytes loads the whole picture into memory.
            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            onShot(bytes)
        }
    }

    /**
     * A picture shot or picked: stored in the output directory, then recognised (an ID card once
     * both sides are in).
     */
    fun onShot(bytes: ByteArray) {
        // createTempFile adds a random part after the prefix (scan_0_ for an ID card), so every
        // picture gets a new file.
        val file = File.createTempFile("scan_${type}_", ".jpg", getOutputDirectory(this))
        file.writeBytes(bytes)
        // First ID card picture: stored as the front, the side marker moves to the back, and
        // nothing is recognised yet.
        if (type == 0 && frontPath.isEmpty()) {
            frontPath = file.path
            showSide()
            Toast.makeText(this, "请拍摄身份证反面", Toast.LENGTH_SHORT).show()
            return
        }
        // Second ID card picture: front and back go together, then frontPath is cleared so the
        // next picture starts a new card.
        if (type == 0) {
            ResultActivity.show(this, frontPath, file.path, type)
            frontPath = ""
            showSide()
        } else {
            // Other types pass an empty second path.
            ResultActivity.show(this, file.path, "", type)
        }
    }
}
