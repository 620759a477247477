package scope

/** The destination-body scope under the name the app.navigation destinations import (one definition: navscope.NavScope). */
typealias NavScope = navscope.NavScope
