package navargs

import app.model.TextInfoType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/** Navigation argument type of [TextInfoType] (as compose-destinations generates for an enum argument). */
val textInfoTypeNavType = DestinationsEnumNavType(TextInfoType::class.java)
