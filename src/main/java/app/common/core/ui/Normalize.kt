package app.common.core.ui

import java.text.Normalizer

/** Drops accents: "MÁLAGA" → "MALAGA". */
fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
