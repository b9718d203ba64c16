package ya

/** What a quick paste chip holds: the clip kinds of the clipboard (text, a link, a code ...). */
typealias ClipType = id.TextExtractionMode
