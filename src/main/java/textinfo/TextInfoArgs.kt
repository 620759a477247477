package textinfo

import app.model.TextInfoType

/** Navigation arguments of text_info_route/{textInfoType}. */
data class TextInfoArgs(val textInfoType: TextInfoType)
