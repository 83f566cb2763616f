/*
 * Scans CODE_128 or QR codes live from the camera, or decodes a code from an image picked in the
 * gallery, and sends the decoded text to handleResult. Camera permission is checked during view
 * setup, and the camera is started again on each resume. EasyPermissions delivers permission
 * grants to onPermissionsGranted, which starts either the camera or the image picker. A picked
 * image comes back in onActivityResult, is loaded as a bitmap and is passed to decodeQrCode.
 * handleResult opens a transaction detail screen for short text that starts with TD; any other
 * text shows an error dialog, and closing it resumes the preview.
 */
package app.lansaza.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.AppDialog
import app.ui.base.BaseFragment
import app.ui.binding.ScanLansaZaFragmentBinding
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import java.io.IOException

/**
 * Fragment for scanning E-Slip QR code.
 */
class LansaZaScanFragment : BaseFragment(), ZXingScannerView.ResultHandler,
    EasyPermissions.PermissionCallbacks {
    private val viewModel: ScanViewModel by viewModel()
    private lateinit var binding: ScanLansaZaFragmentBinding
    /**
     * Set to true for one second after a gallery tap, so further taps in that second are ignored
     * and the picker opens only once.
     */
    private var clickDebouncing = false

    companion object {
        /**
         * These request codes let onActivityResult and the permission callbacks tell their replies
         * apart, so the three values must stay distinct.
         */
        const val REQUEST_PICK_IMAGE = 4451
        fun newInstance() = LansaZaScanFragment()
        const val REQUEST_STORAGE_PERMISSION = 1009
        const val REQUEST_CAMERA_PERMISSION = 1109
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScanLansaZaFragmentBinding.inflate(inflater, container, false)
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setNavBar(getString(R.string.check_customer_lansaza))
        bindViewModel(viewModel)
        setupScanner()
        setupObservers()
    }

    private fun setupScanner() {
        checkPermissionForCamera()
        binding.buttonChooseGallery.setOnClickListener {
            if (clickDebouncing)  return@setOnClickListener
            clickDebouncing = true
            Handler().postDelayed({ clickDebouncing = false }, 1000)
            checkStoragePermission()
        }
        // The live camera recognises only these two formats; gallery images are read by
        // MultiFormatReader without this restriction.
        binding.scannerView.setFormats(listOf(BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE))
        binding.scannerView.setAutoFocus(true)
    }

    private fun checkStoragePermission() {
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // On API 23 and above, storage permission is requested only when neither permission is
        // held, and the picker opens directly if either is granted. Below API 23 the picker always
        // opens straight away.
        if (Build.VERSION.SDK_INT >= 23) if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) requestPermissions(
            permissions, REQUEST_STORAGE_PERMISSION
        )
        else {
            startImagePicker()
        } else {
            startImagePicker()
        }
    }

    private fun startImagePicker() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            REQUEST_PICK_IMAGE
        )
    }

    /**
     * EasyPermissions calls this method again after the camera request succeeds.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERMISSION)
    private fun checkPermissionForCamera() {
        val perms = arrayOf(Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(requireActivity(), *perms)) {
            resumeScanning()
        } else {
            requestPermissions(
                perms, REQUEST_CAMERA_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Without the camera the screen cannot work, so the hosting activity is closed. A
            // denied storage request leaves the screen open.
            requireActivity().finish()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            resumeScanning()
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            startImagePicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            val imageUri = data.data
            try {
                // API 29 and above load the image through ImageDecoder, and older versions use the
                // MediaStore helper. Both branches return null on IOException.
                val selectedBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val source = ImageDecoder.createSource(requireActivity().contentResolver, imageUri!!)
                    try {
                        ImageDecoder.decodeBitmap(source)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    try {
                        MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, imageUri)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
                decodeQrCode(selectedBitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun decodeQrCode(selectedBitmap: Bitmap?) {
        // Decoding is posted 10 ms later on this Handler's looper, so it runs after
        // onActivityResult has returned.
        Handler().postDelayed({
            try {
                // If the bitmap failed to load, the work ends here without showing a dialog.
                if (selectedBitmap == null) return@postDelayed
                val width = selectedBitmap.width
                val height = selectedBitmap.height
                // The array holds one int per pixel, so a 1000x800 image needs 800,000 entries.
                val pixels = IntArray(width * height)
                // The copy is forced to ARGB_8888 so that getPixels yields the packed ARGB ints
                // RGBLuminanceSource reads. Only this copy is recycled, after its pixels have been
                // read.
                val bitmap = selectedBitmap.copy(Bitmap.Config.ARGB_8888, true)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                bitmap.recycle()
                val source = RGBLuminanceSource(width, height, pixels)
                val binaryBmp = BinaryBitmap(HybridBinarizer(source))
                val reader = MultiFormatReader()
                try {
                    // decode throws when it finds no barcode, which leads to the incorrect-QR
                    // dialog below.
                    val result = reader.decode(binaryBmp)
                    handleResult(result)
                } catch (e: Exception) {
                    AppDialog.showOkDialog(
                        requireActivity(), getString(R.string.incorrect_qr), getString(R.string.incorrect_qr_desc), null
                    )
                    Timber.e("decode exception $e")
                }
            } catch (e: Exception) {
                AppDialog.showOkDialog(
                    requireActivity(), getString(R.string.incorrect_qr), getString(R.string.incorrect_qr_desc), null
                )
                Timber.e("exception => $e")
            }
        }, 10)
    }

    override fun handleResult(rawResult: Result?) {
        Timber.d("handleResult: $rawResult")
        val text = rawResult?.text
        // Missing or blank text quietly restarts the preview, so scanning continues.
        if (text == null || text.isBlank()) {
            binding.scannerView.resumeCameraPreview(this)
        } else {
            // The header stays empty for text of two characters or fewer, so a bare "TD" is
            // rejected.
            val header = if (text.length > 2) text.substring(0, 2) else ""
            // "TD12345" has length 7 and header "TD", so "12345" is passed on. replace removes
            // every TD in the text, not just the prefix.
            if (text.length < 10 && header == "TD") {
                DynamicActivity.startTransactionDetail(
                    requireActivity(),
                    text.replace("TD", "")
                )
            } else {
                // The preview stays stopped until the dialog callback resumes it.
                AppDialog.showFailDialog(
                    requireActivity(), getString(R.string.incorrect_qr), getString(R.string.incorrect_qr_desc)
                ) { binding.scannerView.resumeCameraPreview(this) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeScanning()
    }

    override fun onPause() {
        super.onPause()
        pauseScanning()
    }

    /**
     * Starts the camera after delay ms and registers this fragment to receive scan results. It is
     * called from onResume, the camera check and onPermissionsGranted, so it can run several
     * times.
     */
    private fun resumeScanning(delay: Long = 200) {
        Handler().postDelayed({
            binding.scannerView.startCamera()
            binding.scannerView.setResultHandler(this)
        }, delay)
    }

    private fun pauseScanning() {
        // The stop is posted, so it runs on the looper's next pass rather than inside onPause.
        Handler().post { binding.scannerView.stopCamera() }
    }

    private fun setupObservers() {}
}
