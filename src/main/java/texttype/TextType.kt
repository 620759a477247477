package texttype

/** Kind of a marked span of the text-info text: a title (textinfo.Title) or a link (textinfo.Link). */
abstract class TextType
