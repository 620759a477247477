/*
 * Value-style holder for six optional callbacks, where only startHandler can be non-null and the
 * other five are fixed at null. equals and hashCode read the same six fields, so two sets built
 * from the same handler and the same bit 1 compare and hash alike.
 */
package app.imageresult

class CallbackSet(handler: ((Any?) -> Any?)?, mask: Int) {
   // Bit 1 of mask drops the given handler; all other handlers stay unset.
   val startHandler: ((Any?) -> Any?)? = if ((mask and 1) != 0) null else handler
   val endHandler: ((Any?) -> Any?)? = null
   val topHandler: ((Any?) -> Any?)? = null
   val bottomHandler: ((Any?) -> Any?)? = null
   val leftHandler: ((Any?) -> Any?)? = null
   val rightHandler: ((Any?) -> Any?)? = null

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is CallbackSet) {
         return false
      }
      return startHandler == other.startHandler &&
         endHandler == other.endHandler &&
         topHandler == other.topHandler &&
         bottomHandler == other.bottomHandler &&
         leftHandler == other.leftHandler &&
         rightHandler == other.rightHandler
   }

   override fun hashCode(): Int {
      var result = (startHandler?.hashCode() ?: 0) * 31
      result = (result + (endHandler?.hashCode() ?: 0)) * 31
      result = (result + (topHandler?.hashCode() ?: 0)) * 31
      result = (result + (bottomHandler?.hashCode() ?: 0)) * 31
      result = (result + (leftHandler?.hashCode() ?: 0)) * 31
      return result + (rightHandler?.hashCode() ?: 0)
   }

   companion object {
      /**
       * Mask 63 has bit 1 set, so every handler is null and hashCode folds to 0.
       */
      val Default = CallbackSet(null, 63)
   }
}
