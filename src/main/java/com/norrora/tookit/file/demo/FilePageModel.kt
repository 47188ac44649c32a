package com.norrora.tookit.file.demo

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2

/** The file tools page's view model; the page's work is done by its actions. */
class FilePageModel : BaseViewModel2()
