/*
 * Shows OCR results for one or two images passed in by `show`, and lets the user copy them, save
 * them or export them to PDF. `onCreate` reads the extras, opens a wait dialog and picks a route
 * by `type`. For 0, `scanId` compresses and recognizes the front and back images in parallel and
 * merges both into `idResult`. Any other value runs `sccs`, which compresses `path` and sends it
 * to the Baidu OCR call chosen by `type`, then reports back through a `QcrScan` callback. Both
 * routes write the text into `tvResult` and into `resultStr`, the shared state that the copy and
 * save buttons read; while it is empty they only show a warning.
 */
package com.pelnotra.lib_scan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.pelnotra.lib_scan.databinding.ScanResultActivityBinding
import com.pelnotra.lib_scan.entity.IdResult
import com.pelnotra.lib_scan.entity.OcrRecord
import com.pelnotra.lib_scan.pdf.PDF
import com.zs.easy.imgcompress.EasyImgCompress
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ResultActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the `setContentView` call in `onCreate`; every view
     * reference in this class goes through this one instance.
     */
    private val binding: ScanResultActivityBinding by lazy {
        ScanResultActivityBinding.inflate(layoutInflater)
    }
    /**
     * 0 selects the two-sided ID card flow, and any other value selects a branch inside `sccs`.
     * Only `getData` sets it, from the launching intent.
     */
    private var type: Int = 0
    /**
     * First image, or the front side in the ID flow. It is the file that gets compressed and
     * uploaded, shown in `ivOne`, put into PDFs and stored with saved records.
     */
    var path: String = ""
    /**
     * Second image, or the back side in the ID flow. Outside that flow it is only displayed,
     * checked by `pdf` and stored with saved records.
     */
    var path2: String = ""
    /**
     * Text currently shown as the result. It stays empty until a recognition succeeds with
     * non-null text, and `copy` and `save` refuse to act while it is empty.
     */
    private var resultStr: String = ""
    /**
     * Counts ID card sides that have finished, whether they succeeded or failed; `closeDialog`
     * dismisses the wait dialog once this reaches 2.
     */
    var idFlag = 0

    companion object {
        /**
         * Builds the explicit intent that `getData` reads back under the same three keys.
         * `getData` requires both path extras to be non-null, so a caller with no second image
         * still has to pass a string.
         */
        @JvmStatic
        fun show(context: Context, path: String, path2: String, type: Int) {
            val intent = Intent(context, ResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("path2", path2)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }

        /**
         * 将制作的PDF保存到系统相册
         */
        fun savePdfToGallery(context: Context, path: String) {
            try {
                // Asks the media scanner to index the file with the PDF MIME type. The completion
                // callback is ignored, so the toast appears only when `scanFile` itself throws,
                // not when indexing fails later.
                MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf("application/pdf")) { _, _ -> }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "保存pdf到文档失败目录", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor("#F3F3F5").init()
        setContentView(binding.root)
        // Must run before the branch below, because `type`, `path` and `path2` keep their empty
        // defaults until the intent is read.
        getData()
        // Shown before either route starts; it is dismissed by the `QcrScan` callbacks, by
        // `closeDialog` in the ID flow, or by the early return when the OCR token is missing.
        WaitDialog.show(this, "请稍候...")
        if (type != 0) {
            Glide.with(this).load(path).into(binding.ivOne)
            sccs(object : QcrScan {
                override fun onSucess(result: String?) {
                    // A null result leaves `resultStr` unchanged, so copy and save still warn,
                    // even though the text view is still assigned.
                    result?.let { resultStr = it }
                    binding.tvResult.text = result
                    WaitDialog.dismiss()
                }

                override fun onError(msg: String?) {
                    Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    WaitDialog.dismiss()
                    // A failure is reported twice, once as a short toast and once as a warning
                    // dialog that includes the message.
                    TipDialog.show(this@ResultActivity, "识别异常$msg", TipDialog.TYPE.WARNING)
                }
            })
        } else {
            Glide.with(this).load(path).into(binding.ivOne)
            Glide.with(this).load(path2).into(binding.ivTwo)
            // Both images are shown before recognition starts, so the user sees them while the
            // wait dialog is up.
            scanId()
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The lambda reads `resultStr` at tap time, so it copies whatever text the latest callback
        // stored.
        binding.tvCp.setOnClickListener { copy(resultStr) }
        binding.ivSave.setOnClickListener { save() }
        binding.ivPdf.setOnClickListener { pdf() }
    }

    /**
     * Shared by the two ID callbacks. The front side fills the personal fields and `frontImage`,
     * and the back side fills `issueAuthority`, `expiryDate` and `backImage`. Both write
     * `createDate`, so whichever side finishes last sets it.
     */
    var idResult = IdResult()

    /**
     * 扫描并展示身份证信息
     */
    private fun scanId() {
        val context: Context = this
        // Without the token no compression or recognition starts, and `idFlag` stays 0, so the
        // dialog has to be closed here directly.
        if (!BDScan.hadBdOcrToken) {
            Toast.makeText(context, "初始化失败，请尝试重启APP", Toast.LENGTH_SHORT).show()
            WaitDialog.dismiss()
            return
        }
        // The front and back compressions are both started without waiting for each other, so
        // their callbacks and the OCR replies can arrive in either order.
        EasyImgCompress.withSinglePic(context, path).maxPx(4000).maxSize(3 * 1024).setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
            override fun onStart() {
                Log.i("EasyImgCompress", "onStart")
            }

            override fun onSuccess(file: File) {
                val param = IDCardParams()
                // The compressed file is uploaded, not the original at `path`; `frontImage` below
                // still records the original path.
                param.imageFile = file
                param.idCardSide = "front"
                OCR.getInstance(this@ResultActivity).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
                    override fun onResult(result: IDCardResult?) {
                        // A null result skips the field copy but still counts as a finished side.
                        // If any field access throws, the fields already copied stay set and
                        // `showId` is skipped for this side.
                        result?.let {
                            try {
                                idResult.address = it.address.words
                                idResult.birthday = it.birthday.words
                                idResult.gender = it.gender.words
                                idResult.idNumber = it.idNumber.words
                                idResult.name = it.name.words
                                idResult.ethnic = it.ethnic.words
                                idResult.frontImage = path
                                idResult.createDate = System.currentTimeMillis()
                                showId()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Counted whether or not parsing succeeded, so one bad side cannot keep
                        // the dialog open forever.
                        idFlag++
                        closeDialog()
                    }

                    override fun onError(error: OCRError?) {
                        Toast.makeText(this@ResultActivity, "身份证正面扫描失败", Toast.LENGTH_SHORT).show()
                        idFlag++
                        closeDialog()
                    }
                })
            }

            override fun onError(error: String) {
                Log.e("EasyImgCompress", "onError error = $error")
                // A compression failure counts as a finished side, so the dialog can still close
                // when only the other side works.
                idFlag++
                closeDialog()
            }
        }).start()
        // Same compression limits as the front side, applied to `path2`.
        EasyImgCompress.withSinglePic(context, path2).maxPx(4000).maxSize(3 * 1024).setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
            override fun onStart() {
                Log.i("EasyImgCompress", "onStart")
            }

            override fun onSuccess(file: File) {
                val param = IDCardParams()
                param.imageFile = file
                param.idCardSide = "back"
                OCR.getInstance(this@ResultActivity).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
                    override fun onResult(result: IDCardResult?) {
                        try {
                            //取到result
                            result?.let {
                                idResult.issueAuthority = it.issueAuthority.words
                                idResult.expiryDate = it.expiryDate.words
                                idResult.backImage = path2
                                idResult.createDate = System.currentTimeMillis()
                            }
                            // Called even when the result is null, so the text shows whatever the
                            // front side has merged so far, or the empty formatted text.
                            showId()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        idFlag++
                        closeDialog()
                    }

                    override fun onError(error: OCRError?) {
                        Toast.makeText(this@ResultActivity, "身份证反面扫描失败", Toast.LENGTH_SHORT).show()
                        idFlag++
                        closeDialog()
                    }
                })
            }

            override fun onError(error: String) {
                Log.e("EasyImgCompress", "onError error = $error")
                idFlag++
                closeDialog()
            }
        }).start()
    }

    /**
     * Called after each side finishes, so the first side to return shows partial text, which the
     * second side then replaces with the merged text. `stringFormat` is read twice, and both reads
     * are expected to give the same string.
     */
    fun showId() {
        binding.tvResult.text = idResult.stringFormat
        resultStr = idResult.stringFormat
    }

    fun closeDialog() {
        // Example: the front finishes first, so `idFlag` becomes 1 and nothing happens; the back
        // finishes, so it becomes 2 and the dialog closes. Each side increments exactly once on
        // each of its paths.
        if (idFlag >= 2) {
            WaitDialog.dismiss()
        }
    }

    /**
     * 根据类型进行识别
     */
    private fun sccs(scan: QcrScan) {
        val context: Context = this
        // On this early return neither callback runs, so the dialog has to be dismissed here
        // directly.
        if (!BDScan.hadBdOcrToken) {
            WaitDialog.dismiss()
            Toast.makeText(context, "初始化失败，请尝试重启APP", Toast.LENGTH_SHORT).show()
            return
        }
        // Only `path` is compressed and recognized here; `path2` plays no part in any of these
        // branches.
        EasyImgCompress.withSinglePic(context, path).maxPx(4000).maxSize(3 * 1024).setOnCompressSinglePicListener(object : OnCompressSinglePicListener {
            override fun onStart() {
                Log.i("EasyImgCompress", "onStart");
            }

            override fun onSuccess(file: File) {
                // Picks the OCR endpoint by `type`: 1 for bank cards, 3 for driving licences, 4
                // for vehicle licences, 5 for plates, 6666 for `recognizeBusinessLicense`, and any
                // other value, 2 included, for general accurate text.
                when (type) {
                    0 -> {
                        val param = IDCardParams()
                        param.imageFile = File(path)
                        param.idCardSide = "front"
                        val param2 = IDCardParams()
                        param2.imageFile = File(path2)
                        param2.idCardSide = "back"
                        OCR.getInstance(this@ResultActivity).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
                            override fun onResult(result: IDCardResult?) {
                            }

                            override fun onError(error: OCRError?) {
                            }
                        })
                        OCR.getInstance(this@ResultActivity).recognizeIDCard(param2, object : OnResultListener<IDCardResult> {
                            override fun onResult(result: IDCardResult?) {
                            }

                            override fun onError(error: OCRError?) {
                            }
                        })
                    }
                    1 -> {
                        val param = BankCardParams()
                        // The compressed file from the callback is uploaded, not the original
                        // image.
                        param.imageFile = file
                        OCR.getInstance(this@ResultActivity).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
                            override fun onResult(bankCardResult: BankCardResult) {
                                val sb: String = bankCardResult.jsonRes
                                println(sb)
                                try {
                                    // Formats the result as two lines, bank name and card number,
                                    // taken from the typed result rather than from the raw JSON
                                    // that is printed above.
                                    scan.onSucess("所属银行:" + bankCardResult.bankName + "\n卡号:" + bankCardResult.bankCardNumber)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    scan.onError(e.message)
                                }
                            }

                            override fun onError(error: OCRError) {
                                scan.onError(error.message)
                            }
                        })
                    }
                    3 -> {
                        val param = OcrRequestParams()
                        param.imageFile = file
                        OCR.getInstance(this@ResultActivity).recognizeDrivingLicense(param, object : OnResultListener<OcrResponseResult> {
                            override fun onResult(bankCardResult: OcrResponseResult) {
                                val sb: String = bankCardResult.jsonRes
                                println(sb)
                                val msg = StringBuilder()
                                msg.append("姓名:")
                                try {
                                    // Each label is looked up under `words_result` and its `words`
                                    // string is read. One missing key throws `JSONException`, so
                                    // nothing partial is shown; the generic server error text is
                                    // reported instead.
                                    val result = JSONObject(bankCardResult.jsonRes).getJSONObject("words_result")
                                    msg.append(result.getJSONObject("姓名").getString("words"))
                                            .append("\n有效起始日期:").append(result.getJSONObject("有效起始日期").getString("words"))
                                            .append("\n出生日期:").append(result.getJSONObject("出生日期").getString("words"))
                                            .append("\n证号:").append(result.getJSONObject("证号").getString("words"))
                                            .append("\n住址:").append(result.getJSONObject("住址").getString("words"))
                                            .append("\n初次领证日期:").append(result.getJSONObject("初次领证日期").getString("words"))
                                            .append("\n国籍:").append(result.getJSONObject("国籍").getString("words"))
                                            .append("\n准驾车型:").append(result.getJSONObject("准驾车型").getString("words"))
                                            .append("\n性别:").append(result.getJSONObject("性别").getString("words"))
                                            .append("\n有效期限:").append(result.getJSONObject("有效期限").getString("words"))
                                            .append("\n")
                                    scan.onSucess(msg.toString())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    scan.onError("识别异常，请检查服务器")
                                }
                            }

                            override fun onError(error: OCRError) {
                                scan.onError(error.message)
                                println(error.message)
                            }
                        })
                    }
                    4 -> {
                        val param = OcrRequestParams()
                        param.imageFile = file
                        OCR.getInstance(this@ResultActivity).recognizeVehicleLicense(param, object : OnResultListener<OcrResponseResult> {
                            override fun onResult(result: OcrResponseResult) {
                                println(result)
                                try {
                                    // Ten labelled fields are read the same way, and all of them
                                    // must be present. Any parse or lookup failure reports the
                                    // exception message rather than partial text.
                                    val vehicleLicenseResult = JSONObject(result.jsonRes).getJSONObject("words_result")
                                    val plateNum = vehicleLicenseResult.getJSONObject("车辆识别代号").getString("words")
                                    val address = vehicleLicenseResult.getJSONObject("住址").getString("words")
                                    val issueDate = vehicleLicenseResult.getJSONObject("发证日期").getString("words")
                                    val modelNum = vehicleLicenseResult.getJSONObject("品牌型号").getString("words")
                                    val vehicleType = vehicleLicenseResult.getJSONObject("车辆类型").getString("words")
                                    val person = vehicleLicenseResult.getJSONObject("所有人").getString("words")
                                    val propertyNature = vehicleLicenseResult.getJSONObject("使用性质").getString("words")
                                    val engineNum = vehicleLicenseResult.getJSONObject("发动机号码").getString("words")
                                    val plate = vehicleLicenseResult.getJSONObject("号牌号码").getString("words")
                                    val registerDate = vehicleLicenseResult.getJSONObject("注册日期").getString("words")
                                    scan.onSucess("车辆识别代号:$plateNum\n住址:$address\n发证日期:$issueDate\n品牌型号:$modelNum\n车辆类型:$vehicleType" +
                                            "\n所有人:$person\n使用性质:$propertyNature\n发动机号码:$engineNum\n号牌号码:$plate\n注册日期:$registerDate" +
                                            "\n")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    scan.onError(e.message)
                                }
                            }

                            override fun onError(error: OCRError) {
                                println(error)
                                scan.onError(error.message)
                            }
                        })
                    }
                    5 -> {
                        val param = OcrRequestParams()
                        param.imageFile = file
                        OCR.getInstance(this@ResultActivity).recognizeLicensePlate(param, object : OnResultListener<OcrResponseResult> {
                            override fun onResult(bankCardResult: OcrResponseResult) {
                                val sb: String = bankCardResult.jsonRes;
                                println(sb);
                                try {
                                    // Only the `number` string under `words_result` is kept, so
                                    // the result is the plate text alone, with no label.
                                    val result = JSONObject(bankCardResult.jsonRes).getJSONObject("words_result").getString("number");
                                    scan.onSucess(result);
                                } catch (e: Exception) {
                                    e.printStackTrace();
                                    scan.onError(e.message);
                                }
                            }

                            override fun onError(error: OCRError) {
                                scan.onError(error.message);
                            }
                        });
                    }
                    6666 -> {
                        val param = OcrRequestParams()
                        param.imageFile = file
                        OCR.getInstance(this@ResultActivity).recognizeBusinessLicense(param, object : OnResultListener<OcrResponseResult> {
                            override fun onResult(response: OcrResponseResult) {
                                println(response)
                                val str: String = response.jsonRes
                                println(str)
                                val result = StringBuilder()
                                try {
                                    // Fields are appended in a fixed order. If any key is missing,
                                    // the catch block passes the text built so far as the error,
                                    // so the warning dialog lists the fields read before the
                                    // failure.
                                    val json = JSONObject(response.jsonRes).getJSONObject("words_result")
                                    result.append("社会信用代码:").append(json.getJSONObject("社会信用代码").getString("words"))
                                    result.append("\n")
                                    val organizationForm = json.getJSONObject("组成形式").getString("words")
                                    result.append("组成形式:").append(organizationForm)
                                    result.append("\n")
                                    val businessScope = json.getJSONObject("经营范围").getString("words")
                                    result.append("经营范围:").append(businessScope)
                                    result.append("\n")
                                    val createDate = json.getJSONObject("成立日期").getString("words")
                                    result.append("成立日期:").append(createDate)
                                    result.append("\n")
                                    val legalPerson = json.getJSONObject("法人").getString("words")
                                    result.append("法人:").append(legalPerson)
                                    result.append("\n")
                                    val registeredAssets = json.getJSONObject("注册资本").getString("words")
                                    result.append("注册资本:").append(registeredAssets)
                                    result.append("\n")
                                    val certificateNo = json.getJSONObject("证件编号").getString("words")
                                    result.append("证件编号:").append(certificateNo)
                                    result.append("\n")
                                    val address = json.getJSONObject("地址").getString("words")
                                    result.append("地址:").append(address)
                                    result.append("\n")
                                    val organ = json.getJSONObject("单位名称").getString("words")
                                    result.append("单位名称:").append(organ)
                                    result.append("\n")
                                    val validityDate = json.getJSONObject("有效期").getString("words")
                                    result.append("有效期:").append(validityDate)
                                    result.append("\n")
                                    val type = json.getJSONObject("类型").getString("words")
                                    result.append("类型:").append(type)
                                    result.append("\n")
                                    scan.onSucess(result.toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    scan.onError(result.toString())
                                }
                            }

                            override fun onError(error: OCRError) {
                                scan.onError(error.message)
                            }
                        })
                    }
                    else -> {
                        val param = GeneralBasicParams()
                        param.imageFile = file
                        OCR.getInstance(this@ResultActivity).recognizeAccurateBasic(param, object : OnResultListener<GeneralResult> {
                            override fun onResult(result: GeneralResult) {
                                println(result.wordList)
                                val a = StringBuilder()
                                // Each recognized line is followed by a newline; for example, the
                                // lines "A" and "B" give "A\nB\n". An empty word list gives an
                                // empty string, which leaves copy and save in their warning state.
                                for (item in result.wordList) {
                                    a.append(item.words).append("\n")
                                }
                                scan.onSucess(a.toString())
                            }

                            override fun onError(error: OCRError) {
                                scan.onError(error.message)
                                println(error.message)
                            }
                        })
                    }
                }
            }

            override fun onError(error: String) {
                // Compression failure is reported like a recognition error, which closes the wait
                // dialog.
                Log.e("EasyImgCompress", "onError error = $error");
                scan.onError(error)
            }
        }).start()
    }

    /**
     * Callback that `sccs` uses to report one outcome per recognition: formatted text, or a
     * message for display. Both parameters accept null, because OCR error messages may be null.
     */
    interface QcrScan {
        fun onSucess(result: String?)
        fun onError(msg: String?)
    }

    /**
     * 获取图片类型数据
     */
    private fun getData() {
        // The `!!` throws if an extra is missing, so the activity must be started with both path
        // keys, as `show` does. A missing `type` falls back to 0, the ID flow.
        path = intent.getStringExtra("path")!!
        path2 = intent.getStringExtra("path2")!!
        type = intent.getIntExtra("type", 0)
    }

    /**
     * 保存
     */
    private fun save() {
        // Empty means no callback has stored text yet, which covers a scan that is still running,
        // failed, or produced an empty result.
        if (TextUtils.isEmpty(resultStr)) {
            TipDialog.show(this, "什么都还没识别到", TipDialog.TYPE.WARNING)
            return
        }
        if (type == 0) {
            // In the ID flow the merged `idResult` is saved as it stands; the earlier check only
            // proves that `showId` ran at least once.
            idResult.save()
            TipDialog.show(this, "保存成功", TipDialog.TYPE.SUCCESS)
        } else {
            val ocrRecord = OcrRecord()
            // Stored as the millisecond timestamp in string form, not as a formatted date.
            ocrRecord.createDate = System.currentTimeMillis().toString()
            ocrRecord.type = type
            ocrRecord.imgPath = path
            ocrRecord.imgPath2 = path2
            ocrRecord.result = resultStr
            // A fresh random name means every tap stores a new record; an earlier save is never
            // overwritten. The record stores the image paths, type and `resultStr`.
            ocrRecord.name = UUID.randomUUID().toString()
            ocrRecord.save()
            TipDialog.show(this, "保存成功", TipDialog.TYPE.SUCCESS)
        }
    }

    /**
     * 复制
     */
    private fun copy(resultStr: String) {
        // The parameter shadows the field; the click listener passes the field's value at tap
        // time.
        if (TextUtils.isEmpty(resultStr)) {
            TipDialog.show(this, "什么都没有识别到", TipDialog.TYPE.WARNING)
            return
        }
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", resultStr)
        // Replaces the system clipboard's primary clip with plain text; "Label" is only the clip's
        // description.
        cmb.setPrimaryClip(clip)
        TipDialog.show(this, "已复制", TipDialog.TYPE.SUCCESS)
    }

    private fun pdf() {
        // A PDF from the first image alone is built when either path is empty; otherwise both
        // images are combined. Example: `path` = "a.jpg" and `path2` = "" gives `makePdf`.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(path2)) {
            // Runs in the activity's lifecycle scope, so the work is cancelled if the activity is
            // destroyed. The dialog calls stay on the main thread, and decoding moves to IO inside
            // the make functions.
            lifecycleScope.launch {
                WaitDialog.show(this@ResultActivity, "请稍候...")
                // This local shadows the field `path`; an empty result is treated as a failed
                // conversion.
                val path = makePdf()
                WaitDialog.dismiss()
                if (TextUtils.isEmpty(path)) {
                    TipDialog.show(this@ResultActivity, "生成PDF失败", TipDialog.TYPE.WARNING)
                } else {
                    TipDialog.show(this@ResultActivity, "生成PDF成功", TipDialog.TYPE.SUCCESS)
                    // Only a non-empty returned path is handed to the media scanner.
                    savePdfToGallery(this@ResultActivity, path)
                }
            }
        } else {
            lifecycleScope.launch {
                WaitDialog.show(this@ResultActivity, "请稍候...")
                val path = makeIdPdf()
                WaitDialog.dismiss()
                if (TextUtils.isEmpty(path)) {
                    TipDialog.show(this@ResultActivity, "生成PDF失败", TipDialog.TYPE.WARNING)
                } else {
                    TipDialog.show(this@ResultActivity, "生成PDF成功", TipDialog.TYPE.SUCCESS)
                    savePdfToGallery(this@ResultActivity, path)
                }
            }
        }
    }

    /**
     * 制作证件pdf
     */
    private suspend fun makeIdPdf(): String {
        // Decoding happens off the main thread. `BitmapFactory.decodeFile` returns null for a file
        // it cannot decode, and these bitmaps are passed on unchecked.
        return withContext(Dispatchers.IO) {
            val bitmap1 = BitmapFactory.decodeFile(path)
            val bitmap2 = BitmapFactory.decodeFile(path2)
            PDF.convertPDFAll(bitmap1, bitmap2, this@ResultActivity)
        }
    }

    /**
     * 制作普通pdf
     */
    private suspend fun makePdf(): String {
        // Same as `makeIdPdf`, but only `path` is decoded, for a PDF built from one image.
        return withContext(Dispatchers.IO) {
            val bitmap1 = BitmapFactory.decodeFile(path)
            PDF.convertPDF(bitmap1, this@ResultActivity)
        }
    }
}
