/*
 * Converts Tamil text between Unicode and a legacy font encoding that writes each Tamil letter, or
 * letter plus vowel sign, with one to three Latin-1 or typographic punctuation characters, and
 * maps integer codes to glyph strings. Both conversions are long chains of String.replace calls
 * run in a fixed order, each pass working on the whole string the previous pass produced, so a
 * rule only sees text that no earlier rule has rewritten. The two directions use mirrored tables
 * and both rely on longer sequences being replaced before any shorter sequence they contain. The
 * class has no fields and all three methods are static, so each call depends only on its argument.
 */
package and.mms.ezhuthani;

import android.util.Log;

/**
 * Holds the three static helpers; with no fields, nothing carries over between calls and the
 * methods can be called in any order.
 */
public class TamilUnicodeUtils {
    /**
     * Rewrites Unicode Tamil into legacy-font characters with more than three hundred whole-string
     * replacements applied one after another. Each consonant block handles consonant plus each
     * vowel sign, then consonant plus pulli (U+0BCD), then the bare consonant; independent vowels
     * and numerals come last. A null argument throws NullPointerException at the first replace, an
     * empty string comes back empty, and characters no rule matches, such as Latin letters, spaces
     * and ASCII digits, pass through unchanged. Where a rule's output begins with an extra
     * character, as for the ெ, ே and ை signs, that character is written before the consonant's
     * glyph although the Unicode sign follows the consonant.
     */
    public static String unicodeToLegacy(String unicodeText) {
        // Order decides correctness: every consonant-plus-sign pair is replaced before the bare
        // consonant rule of its block, because once the bare letter is rewritten the sign after it
        // has nothing left to pair with. Trace கொ (U+0B95 U+0BCA): the ௌ and ோ rules find nothing,
        // the ொ rule turns it into "¦¸¡", and the later bare-க rule finds no U+0B95 left. With the
        // bare rule first, the result would be "¸" followed by an unconverted U+0BCA. The
        // characters written by the consonant and vowel rules lie outside the Tamil block, so no
        // later Tamil rule can match text already converted.
        return unicodeText
                // The shrii ligature goes first, before the ஸ் and ர rules take its letters apart.
                .replace("ஸ்ரீ", "‚") // shrii special

                // Vowel Signs with Consonants (ஜ)
                .replace("\u0B9C\u0BCC", "¦ƒª")  // ஜௌ
                .replace("\u0B9C\u0BCB", "§ƒ¡")  // ஜோ
                .replace("\u0B9C\u0BCA", "¦ƒ¡")  // ஜொ
                .replace("\u0B9C\u0BBE", "ƒ¡")   // ஜா
                .replace("\u0B9C\u0BBF", "ƒ¢")   // ஜி
                .replace("\u0B9C\u0BC0", "ƒ£")   // ஜீ
                .replace("\u0B9C\u0BC1", "ƒ¤")   // ஜு
                .replace("\u0B9C\u0BC2", "ƒ¥")   // ஜூ
                .replace("\u0B9C\u0BC6", "¦ƒ")   // ஜெ
                .replace("\u0B9C\u0BC7", "§ƒ")   // ஜே
                .replace("\u0B9C\u0BC8", "¨ƒ")   // ஜை
                .replace("\u0B9C\u0BCD", "ˆ")    // ஜ்
                .replace("\u0B9C", "ƒ")          // ஜ

                // Pulli / Vowel (க) series
                .replace("\u0B95\u0BCC", "¦¸ª")  // கௌ
                .replace("\u0B95\u0BCB", "§¸¡")  // கோ
                .replace("\u0B95\u0BCA", "¦¸¡")  // கொ
                .replace("\u0B95\u0BBE", "¸¡")   // கா
                .replace("\u0B95\u0BBF", "¸¢")   // கி
                .replace("\u0B95\u0BC0", "¸£")   // கீ
                .replace("\u0B95\u0BC1", "Ì")    // கு
                .replace("\u0B95\u0BC2", "Ü")    // கூ
                .replace("\u0B95\u0BC6", "¦¸")  // கெ
                .replace("\u0B95\u0BC7", "§¸")  // கே
                .replace("\u0B95\u0BC8", "¨¸")  // கை
                .replace("\u0B95\u0BCD", "ì")
                .replace("\u0B95", "¸")

                .replace("\u0B99\u0BCC", "¦¹ª")  // ஙௌ
                .replace("\u0B99\u0BCB", "§¹¡")  // ஙோ
                .replace("\u0B99\u0BCA", "¦¹¡")  // ஙொ
                .replace("\u0B99\u0BBE", "¹¡")   // ஙா
                .replace("\u0B99\u0BBF", "¹¢")   // ஙி
                .replace("\u0B99\u0BC0", "¹£")   // ஙீ
                .replace("\u0B99\u0BC1", "™")    // ஙு
                .replace("\u0B99\u0BC2", "›")    // ஙூ
                .replace("\u0B99\u0BC6", "¦¹")  // ஙெ
                .replace("\u0B99\u0BC7", "§¹")  // ஙே
                .replace("\u0B99\u0BC8", "¨¹")  // ஙை
                .replace("\u0B99\u0BCD", "í")
                .replace("\u0B99", "¹")


                .replace("\u0B9A\u0BCC", "¦ºª")  // சௌ
                .replace("\u0B9A\u0BCB", "§º¡")  // சோ
                .replace("\u0B9A\u0BCA", "¦º¡")  // சொ
                .replace("\u0B9A\u0BBE", "º¡")   // சா
                .replace("\u0B9A\u0BBF", "º¢")   // சி
                .replace("\u0B9A\u0BC0", "º£")   // சீ
                .replace("\u0B9A\u0BC1", "Í")    // சு
                .replace("\u0B9A\u0BC2", "Ý")    // சூ
                .replace("\u0B9A\u0BC6", "¦º")  // செ
                .replace("\u0B9A\u0BC7", "§º")  // சே
                .replace("\u0B9A\u0BC8", "¨º")  // சை
                .replace("\u0B9A\u0BCD", "î")
                .replace("\u0B9A", "º")

                .replace("\u0B9E\u0BCC", "¦»ª")  // ஞௌ
                .replace("\u0B9E\u0BCB", "§»¡")  // ஞோ
                .replace("\u0B9E\u0BCA", "¦»¡")  // ஞொ
                .replace("\u0B9E\u0BBE", "»¡")   // ஞா
                .replace("\u0B9E\u0BBF", "»¢")   // ஞி
                .replace("\u0B9E\u0BC0", "»£")   // ஞீ
                .replace("\u0B9E\u0BC1", "š")    // ஞு
                .replace("\u0B9E\u0BC2", "œ")    // ஞூ
                .replace("\u0B9E\u0BC6", "¦»")  // ஞெ
                .replace("\u0B9E\u0BC7", "§»")  // ஞே
                .replace("\u0B9E\u0BC8", "¨»")  // ஞை
                .replace("\u0B9E\u0BCD", "ï")
                .replace("\u0B9E", "»")

                .replace("\u0B9F\u0BCC", "¦¼ª")  // டௌ
                .replace("\u0B9F\u0BCB", "§¼¡")  // டோ
                .replace("\u0B9F\u0BCA", "¦¼¡")  // டொ
                .replace("\u0B9F\u0BBE", "¼¡")   // டா
                .replace("\u0B9F\u0BBF", "Ê")    // டி
                .replace("\u0B9F\u0BC0", "Ë")    // டீ
                .replace("\u0B9F\u0BC1", "Î")    // டு
                .replace("\u0B9F\u0BC2", "Þ")    // டூ
                .replace("\u0B9F\u0BC6", "¦¼")  // டெ
                .replace("\u0B9F\u0BC7", "§¼")  // டே
                .replace("\u0B9F\u0BC8", "¨¼")  // டை
                .replace("\u0B9F\u0BCD", "ð")
                .replace("\u0B9F", "¼")

                .replace("\u0BA3\u0BCC", "¦½ª")  // ணௌ
                .replace("\u0BA3\u0BCB", "§½¡")  // ணோ
                .replace("\u0BA3\u0BCA", "¦½¡")  // ணொ
                .replace("\u0BA3\u0BBE", "½¡")   // ணா
                .replace("\u0BA3\u0BBF", "½¢")   // ணி
                .replace("\u0BA3\u0BC0", "½£")   // ணீ
                .replace("\u0BA3\u0BC1", "Ï")    // ணு
                .replace("\u0BA3\u0BC2", "ß")    // ணூ
                .replace("\u0BA3\u0BC6", "¦½")  // ணெ
                .replace("\u0BA3\u0BC7", "§½")  // ணே
                .replace("\u0BA3\u0BC8", "¨½")  // ணை
                .replace("\u0BA3\u0BCD", "ñ")
                .replace("\u0BA3", "½")

                .replace("\u0BA4\u0BCC", "¦¾ª")  // தௌ
                .replace("\u0BA4\u0BCB", "§¾¡")  // தோ
                .replace("\u0BA4\u0BCA", "¦¾¡")  // தொ
                .replace("\u0BA4\u0BBE", "¾¡")   // தா
                .replace("\u0BA4\u0BBF", "¾¢")   // தி
                .replace("\u0BA4\u0BC0", "¾£")   // தீ
                .replace("\u0BA4\u0BC1", "Ð")    // து
                .replace("\u0BA4\u0BC2", "à")    // தூ
                .replace("\u0BA4\u0BC6", "¦¾")  // தெ
                .replace("\u0BA4\u0BC7", "§¾")  // தே
                .replace("\u0BA4\u0BC8", "¨¾")  // தை
                .replace("\u0BA4\u0BCD", "ò")
                .replace("\u0BA4", "¾")

                .replace("\u0BA8\u0BCC", "¦¿ª")  // நௌ
                .replace("\u0BA8\u0BCB", "§¿¡")  // நோ
                .replace("\u0BA8\u0BCA", "¦¿¡")  // நொ
                .replace("\u0BA8\u0BBE", "¿¡")   // நா
                .replace("\u0BA8\u0BBF", "¿¢")   // நி
                .replace("\u0BA8\u0BC0", "¿£")   // நீ
                .replace("\u0BA8\u0BC1", "Ñ")    // நு
                .replace("\u0BA8\u0BC2", "á")    // நூ
                .replace("\u0BA8\u0BC6", "¦¿")  // நெ
                .replace("\u0BA8\u0BC7", "§¿")  // நே
                .replace("\u0BA8\u0BC8", "¨¿")  // நை
                .replace("\u0BA8\u0BCD", "ó")
                .replace("\u0BA8", "¿")

                .replace("\u0BA9\u0BCC", "¦Éª")  // னௌ
                .replace("\u0BA9\u0BCB", "§É¡")  // னோ
                .replace("\u0BA9\u0BCA", "¦É¡")  // னொ
                .replace("\u0BA9\u0BBE", "É¡")   // னா
                .replace("\u0BA9\u0BBF", "É¢")   // னி
                .replace("\u0BA9\u0BC0", "É£")   // னீ
                .replace("\u0BA9\u0BC1", "Û")    // னு
                .replace("\u0BA9\u0BC2", "ë")    // னூ
                .replace("\u0BA9\u0BC6", "¦É")  // னெ
                .replace("\u0BA9\u0BC7", "§É")  // னே
                .replace("\u0BA9\u0BC8", "¨É")  // னை
                .replace("\u0BA9\u0BCD", "ý")
                .replace("\u0BA9", "É")

                .replace("\u0BAA\u0BCC", "¦Àª")  // பௌ
                .replace("\u0BAA\u0BCB", "§À¡")  // போ
                .replace("\u0BAA\u0BCA", "¦À¡")  // பொ
                .replace("\u0BAA\u0BBE", "À¡")   // பா
                .replace("\u0BAA\u0BBF", "À¢")   // பி
                .replace("\u0BAA\u0BC0", "À£")   // பீ
                .replace("\u0BAA\u0BC1", "Ò")    // பு
                .replace("\u0BAA\u0BC2", "â")    // பூ
                .replace("\u0BAA\u0BC6", "¦À")  // பெ
                .replace("\u0BAA\u0BC7", "§À")  // பே
                .replace("\u0BAA\u0BC8", "¨À")  // பை
                .replace("\u0BAA\u0BCD", "ô")
                .replace("\u0BAA", "À")

                .replace("\u0BAE\u0BCC", "¦Áª")  // மௌ
                .replace("\u0BAE\u0BCB", "§Á¡")  // மோ
                .replace("\u0BAE\u0BCA", "¦Á¡")  // மொ
                .replace("\u0BAE\u0BBE", "Á¡")   // மா
                .replace("\u0BAE\u0BBF", "Á¢")   // மி
                .replace("\u0BAE\u0BC0", "Á£")   // மீ
                .replace("\u0BAE\u0BC1", "Ó")    // மு
                .replace("\u0BAE\u0BC2", "ã")    // மூ
                .replace("\u0BAE\u0BC6", "¦Á")  // மெ
                .replace("\u0BAE\u0BC7", "§Á")  // மே
                .replace("\u0BAE\u0BC8", "¨Á")  // மை
                .replace("\u0BAE\u0BCD", "õ")
                .replace("\u0BAE", "Á")

                .replace("\u0BAF\u0BCC", "¦Âª")  // யௌ
                .replace("\u0BAF\u0BCB", "§Â¡")  // யோ
                .replace("\u0BAF\u0BCA", "¦Â¡")  // யொ
                .replace("\u0BAF\u0BBE", "Â¡")   // யா
                .replace("\u0BAF\u0BBF", "Â¢")   // யி
                .replace("\u0BAF\u0BC0", "Â£")   // யீ
                .replace("\u0BAF\u0BC1", "Ô")    // யு
                .replace("\u0BAF\u0BC2", "ä")    // யூ
                .replace("\u0BAF\u0BC6", "¦Â")  // யெ
                .replace("\u0BAF\u0BC7", "§Â")  // யே
                .replace("\u0BAF\u0BC8", "¨Â")  // யை
                .replace("\u0BAF\u0BCD", "ö")
                .replace("\u0BAF", "Â")

                .replace("\u0BB0\u0BCC", "¦Ãª")  // ரௌ
                .replace("\u0BB0\u0BCB", "§Ã¡")  // ரோ
                .replace("\u0BB0\u0BCA", "¦Ã¡")  // ரொ
                .replace("\u0BB0\u0BBE", "Ã¡")   // ரா
                .replace("\u0BB0\u0BBF", "Ã¢")   // ரி
                .replace("\u0BB0\u0BC0", "Ã£")   // ரீ
                .replace("\u0BB0\u0BC1", "Õ")    // ரு
                .replace("\u0BB0\u0BC2", "å")    // ரூ
                .replace("\u0BB0\u0BC6", "¦Ã")  // ரெ
                .replace("\u0BB0\u0BC7", "§Ã")  // ரே
                .replace("\u0BB0\u0BC8", "¨Ã")  // ரை
                .replace("\u0BB0\u0BCD", "÷")
                .replace("\u0BB0", "Ã")

                .replace("\u0BB2\u0BCC", "¦Äª")  // லௌ
                .replace("\u0BB2\u0BCB", "§Ä¡")  // லோ
                .replace("\u0BB2\u0BCA", "¦Ä¡")  // லொ
                .replace("\u0BB2\u0BBE", "Ä¡")   // லா
                .replace("\u0BB2\u0BBF", "Ä¢")   // லி
                .replace("\u0BB2\u0BC0", "Ä£")   // லீ
                .replace("\u0BB2\u0BC1", "Ö")    // லு
                .replace("\u0BB2\u0BC2", "æ")    // லூ
                .replace("\u0BB2\u0BC6", "¦Ä")  // லெ
                .replace("\u0BB2\u0BC7", "§Ä")  // லே
                .replace("\u0BB2\u0BC8", "¨Ä")  // லை
                .replace("\u0BB2\u0BCD", "ø")
                .replace("\u0BB2", "Ä")

                .replace("\u0BB3\u0BCC", "¦Çª")  // ளௌ
                .replace("\u0BB3\u0BCB", "§Ç¡")  // ளோ
                .replace("\u0BB3\u0BCA", "¦Ç¡")  // ளொ
                .replace("\u0BB3\u0BBE", "Ç¡")   // ளா
                .replace("\u0BB3\u0BBF", "Ç¢")   // ளி
                .replace("\u0BB3\u0BC0", "Ç£")   // ளீ
                .replace("\u0BB3\u0BC1", "Ù")    // ளு
                .replace("\u0BB3\u0BC2", "é")    // ளூ
                .replace("\u0BB3\u0BC6", "¦Ç")  // ளெ
                .replace("\u0BB3\u0BC7", "§Ç")  // ளே
                .replace("\u0BB3\u0BC8", "¨Ç")  // ளை
                .replace("\u0BB3\u0BCD", "û")
                .replace("\u0BB3", "Ç")

                .replace("\u0BB5\u0BCC", "¦Åª")  // வௌ
                .replace("\u0BB5\u0BCB", "§Å¡")  // வோ
                .replace("\u0BB5\u0BCA", "¦Å¡")  // வொ
                .replace("\u0BB5\u0BBE", "Å¡")   // வா
                .replace("\u0BB5\u0BBF", "Å¢")   // வி
                .replace("\u0BB5\u0BC0", "Å£")   // வீ
                .replace("\u0BB5\u0BC1", "×")    // வு
                .replace("\u0BB5\u0BC2", "ç")    // வூ
                .replace("\u0BB5\u0BC6", "¦Å")  // வெ
                .replace("\u0BB5\u0BC7", "§Å")  // வே
                .replace("\u0BB5\u0BC8", "¨Å")  // வை
                .replace("\u0BB5\u0BCD", "ù")
                .replace("\u0BB5", "Å")

                .replace("\u0BB4\u0BCC", "¦Æª")  // ழௌ
                .replace("\u0BB4\u0BCB", "§Æ¡")  // ழோ
                .replace("\u0BB4\u0BCA", "¦Æ¡")  // ழொ
                .replace("\u0BB4\u0BBE", "Æ¡")   // ழா
                .replace("\u0BB4\u0BBF", "Æ¢")   // ழி
                .replace("\u0BB4\u0BC0", "Æ£")   // ழீ
                .replace("\u0BB4\u0BC1", "Ø")    // ழு
                .replace("\u0BB4\u0BC2", "è")    // ழூ
                .replace("\u0BB4\u0BC6", "¦Æ")  // ழெ
                .replace("\u0BB4\u0BC7", "§Æ")  // ழே
                .replace("\u0BB4\u0BC8", "¨Æ")  // ழை
                .replace("\u0BB4\u0BCD", "ú")
                .replace("\u0BB4", "Æ")

                .replace("\u0BB1\u0BCC", "¦Èª")  // றௌ
                .replace("\u0BB1\u0BCB", "§È¡")  // றோ
                .replace("\u0BB1\u0BCA", "¦È¡")  // றொ
                .replace("\u0BB1\u0BBE", "È¡")   // றா
                .replace("\u0BB1\u0BBF", "È¢")   // றி
                .replace("\u0BB1\u0BC0", "È£")   // றீ
                .replace("\u0BB1\u0BC1", "Ú")    // று
                .replace("\u0BB1\u0BC2", "ê")    // றூ
                .replace("\u0BB1\u0BC6", "¦È")  // றெ
                .replace("\u0BB1\u0BC7", "§È")  // றே
                .replace("\u0BB1\u0BC8", "¨È")  // றை
                .replace("\u0BB1\u0BCD", "ü")
                .replace("\u0BB1", "È")

                .replace("\u0BB9\u0BCC", "¦†ª")  // ஹௌ
                .replace("\u0BB9\u0BCB", "§†¡")  // ஹோ
                .replace("\u0BB9\u0BCA", "¦†¡")  // ஹொ
                .replace("\u0BB9\u0BBE", "†¡")   // ஹா
                .replace("\u0BB9\u0BBF", "†¢")   // ஹி
                .replace("\u0BB9\u0BC0", "†£")   // ஹீ
                .replace("\u0BB9\u0BC1", "†¤")   // ஹு
                .replace("\u0BB9\u0BC2", "†¥")   // ஹூ
                .replace("\u0BB9\u0BC6", "¦†")  // ஹெ
                .replace("\u0BB9\u0BC7", "§†")  // ஹே
                .replace("\u0BB9\u0BC8", "¨†")  // ஹை
                .replace("\u0BB9\u0BCD", "‹")
                .replace("\u0BB9", "†")

                .replace("\u0BB7\u0BCC", "¦„ª")  // ஷௌ
                .replace("\u0BB7\u0BCB", "§„¡")  // ஷோ
                .replace("\u0BB7\u0BCA", "¦„¡")  // ஷொ
                .replace("\u0BB7\u0BBE", "„¡")   // ஷா
                .replace("\u0BB7\u0BBF", "„¢")   // ஷி
                .replace("\u0BB7\u0BC0", "„£")   // ஷீ
                .replace("\u0BB7\u0BC1", "„¤")   // ஷு
                .replace("\u0BB7\u0BC2", "„¥")   // ஷூ
                .replace("\u0BB7\u0BC6", "¦„")  // ஷெ
                .replace("\u0BB7\u0BC7", "§„")  // ஷே
                .replace("\u0BB7\u0BC8", "¨„")  // ஷை
                .replace("\u0BB7\u0BCD", "‰")
                .replace("\u0BB7", "„")


                .replace("\u0BB8\u0BCC", "¦…ª")  // ஸௌ
                .replace("\u0BB8\u0BCB", "§…¡")  // ஸோ
                .replace("\u0BB8\u0BCA", "¦…¡")  // ஸொ
                .replace("\u0BB8\u0BBE", "…¡")   // ஸா
                .replace("\u0BB8\u0BBF", "…¢")   // ஸி
                .replace("\u0BB8\u0BC0", "…£")   // ஸீ
                .replace("\u0BB8\u0BC1", "…¤")   // ஸு
                .replace("\u0BB8\u0BC2", "…¥")   // ஸூ
                .replace("\u0BB8\u0BC6", "¦…")  // ஸெ
                .replace("\u0BB8\u0BC7", "§…")  // ஸே
                .replace("\u0BB8\u0BC8", "¨…")  // ஸை
                .replace("\u0BB8\u0BCD", "Š")
                .replace("\u0BB8", "…")

                // Independent Vowels
                .replace("அ", "«")  // a
                .replace("ஆ", "¬")  // aa
                .replace("இ", "þ")  // i
                .replace("ஈ", "®")  // ii
                .replace("உ", "¯")  // u
                .replace("ஊ", "°")  // uu
                .replace("எ", "±")  // e
                .replace("ஏ", "²")  // ee
                .replace("ஐ", "³")  // ai
                .replace("ஒ", "´")  // o
                .replace("ஓ", "µ")  // oo
                .replace("ஔ", "¶")  // au
                .replace("ஃ", "·")  // aaytham

                // Others / Symbols / Numerals
                .replace("\u2018", "\u2018")
                .replace("\u0BE7", "\u0BE7")
                .replace("\u0BE8", "\u008D")
                .replace("\u0BE9", "\u008E")
                .replace("\u0BEA", "\u008F")
                .replace("\u0BEB", "\u0090")
                .replace("\u0BF0", "\u009D")
                .replace("\u0BF1", "\u009E")
                .replace("\u0BF2", "\u0178")
                .replace("\u0BED", "\u2013")
                .replace("\u0BEE", "\u2014")
                .replace("\u0BEF", "\u02DC")
                .replace("\u0BF2", "\u0178")
                .replace("\u0BED", "\u2013")
                ;
    }

    /**
     * Returns the glyph string for an integer code: labelled cases cover U+0BE7 to U+0BFA and
     * U+20B9, one larger code maps to the multi-letter ஸ்ரீ, and anything else is cast to char.
     * The cast keeps only the low 16 bits, so 65 gives "A", 65601 also gives "A" (65601 − 65536 =
     * 65), and −1 gives U+FFFF; a code above U+FFFF never becomes a surrogate pair. The result
     * always has length one except for the ஸ்ரீ case. The method neither calls nor is called by
     * the two string converters shown.
     */
    public static String tamilGlyphForCode(int code) {
        // Case labels are decimal code points and each returns the glyph at exactly that point:
        // 3047 is 0x0BE7 (2816 + 224 + 7) and 3066 is 0x0BFA, nineteen places later. Every case
        // returns directly, so control only reaches the code after the switch when no label
        // matches.
        switch (code) {
            // 3047 through 3055 are the nine Tamil digits U+0BE7 to U+0BEF, one to nine in order;
            // there is no label for the Tamil zero at U+0BE6 (3046), which goes to the fallback
            // cast.
            case 3047: return "௧";
            case 3048: return "௨";
            case 3049: return "௩";
            case 3050: return "௪";
            case 3051: return "௫";
            case 3052: return "௬";
            case 3053: return "௭";
            case 3054: return "௮";
            case 3055: return "௯";
            // 3056 to 3058 are U+0BF0 to U+0BF2, the Tamil number signs for ten, hundred and
            // thousand; the same three code points appear in the numeral rules of both converters.
            case 3056: return "௰";
            case 3057: return "௱";
            case 3058: return "௲";
            // 3059 to 3066 (U+0BF3 to U+0BFA) are further Tamil symbol signs, such as the day,
            // month and year signs; no rule in either converter matches them, so they pass through
            // both conversions unchanged.
            case 3059: return "௳";
            case 3060: return "௴";
            case 3061: return "௵";
            case 3062: return "௶";
            case 3063: return "௷";
            case 3064: return "௸";
            case 3065: return "௹";
            case 3066: return "௺";
            // 8377 is 0x20B9 (8192 + 176 + 9), the Indian rupee sign, the only label outside the
            // Tamil block.
            case 8377: return "₹"; // ₹ symbol
        }

        // 300031 is above 65535, so the fallback cast would keep only its low 16 bits (300031 − 4
        // × 65536 = 37887) and return an unrelated character; testing for it before the cast is
        // what lets this code map to a string. The returned ஸ்ரீ is four code points, the same
        // sequence that unicodeToLegacy collapses into one legacy character as its first rule.
        if (code == 300031) { // special sri
            // Writes an error-level log entry with the tag "UnicodeUtils==" and the returned
            // string as its message on every lookup of this code.
            Log.e("UnicodeUtils==", "ஸ்ரீ");
            // This result has length four rather than one, so a caller that assumes one char per
            // code must allow for it.
            return "ஸ்ரீ";
        }

        // fallback: return raw character
        return String.valueOf((char) code);
    }

    /**
     * Reverses unicodeToLegacy with mirrored consonant blocks in the same consonant order, each
     * pattern now a legacy sequence and each replacement the Unicode letters. A null argument
     * throws NullPointerException, an empty string returns empty, and characters no rule matches
     * pass through unchanged. The Tamil text written here contains none of the legacy characters
     * that later rules look for, so converted text is never rewritten a second time.
     */
    public static String legacyToUnicode(String legacyText) {
        // Prefixes matter here: within a block each three-character sequence runs before any
        // two-character sequence it contains, and every two-character sequence before the bare
        // consonant glyph. Trace "¦¸¡": "¦¸ª" and "§¸¡" miss, and "¦¸¡" becomes கொ. Had "¦¸" run
        // first, the text would be கெ followed by a leftover "¡". The "‚" rule can sit after the ஸ
        // block because no earlier pattern contains "‚". A lone "¦", "§" or "¨" not followed by a
        // consonant glyph matches no rule and is left as it is.
        return legacyText
                // Two-character Tamil sequences (consonant + matra)
                .replace("¦ƒª", "ஜௌ")
                .replace("§ƒ¡", "ஜோ")
                .replace("¦ƒ¡", "ஜொ")
                .replace("ƒ¡", "ஜா")
                .replace("ƒ¢", "ஜி")
                .replace("ƒ£", "ஜீ")
                .replace("ƒ¤", "ஜு")
                .replace("ƒ¥", "ஜூ")
                .replace("¦ƒ", "ஜெ")
                .replace("§ƒ", "ஜே")
                .replace("¨ƒ", "ஜை")
                .replace("ˆ", "ஜ்")
                .replace("ƒ", "ஜ")

                .replace("¦¸ª", "கௌ")
                .replace("§¸¡", "கோ")
                .replace("¦¸¡", "கொ")
                .replace("¸¡", "கா")
                .replace("¸¢", "கி")
                .replace("¸£", "கீ")
                .replace("Ì", "கு")
                .replace("Ü", "கூ")
                .replace("¦¸", "கெ")
                .replace("§¸", "கே")
                .replace("¨¸", "கை")
                .replace("ì", "க்")
                .replace("¸", "க")

                .replace("¦¹ª", "ஙௌ")
                .replace("§¹¡", "ஙோ")
                .replace("¦¹¡", "ஙொ")
                .replace("¹¡", "ஙா")
                .replace("¹¢", "ஙி")
                .replace("¹£", "ஙீ")
                .replace("™", "ஙு")
                .replace("›", "ஙூ")
                .replace("¦¹", "ஙெ")
                .replace("§¹", "ஙே")
                .replace("¨¹", "ஙை")
                .replace("í", "ங்")
                .replace("¹", "ங")

                .replace("¦ºª", "சௌ")
                .replace("§º¡", "சோ")
                .replace("¦º¡", "சொ")
                .replace("º¡", "சா")
                .replace("º¢", "சி")
                .replace("º£", "சீ")
                .replace("Í", "சு")
                .replace("Ý", "சூ")
                .replace("¦º", "செ")
                .replace("§º", "சே")
                .replace("¨º", "சை")
                .replace("î", "ச்")
                .replace("º", "ச")

                .replace("¦»ª", "ஞௌ")
                .replace("§»¡", "ஞோ")
                .replace("¦»¡", "ஞொ")
                .replace("»¡", "ஞா")
                .replace("»¢", "ஞி")
                .replace("»£", "ஞீ")
                .replace("š", "ஞு")
                .replace("œ", "ஞூ")
                .replace("¦»", "ஞெ")
                .replace("§»", "ஞே")
                .replace("¨»", "ஞை")
                .replace("ï", "ஞ்")
                .replace("»", "ஞ")

                .replace("¦¼ª", "டௌ")
                .replace("§¼¡", "டோ")
                .replace("¦¼¡", "டொ")
                .replace("¼¡", "டா")
                .replace("Ê", "டி")
                .replace("Ë", "டீ")
                .replace("Î", "டு")
                .replace("Þ", "டூ")
                .replace("¦¼", "டெ")
                .replace("§¼", "டே")
                .replace("¨¼", "டை")
                .replace("ð", "ட்")
                .replace("¼", "ட")

                .replace("¦½ª", "ணௌ")
                .replace("§½¡", "ணோ")
                .replace("¦½¡", "ணொ")
                .replace("½¡", "ணா")
                .replace("½¢", "ணி")
                .replace("½£", "ணீ")
                .replace("Ï", "ணு")
                .replace("ß", "ணூ")
                .replace("¦½", "ணெ")
                .replace("§½", "ணே")
                .replace("¨½", "ணை")
                .replace("ñ", "ண்")
                .replace("½", "ண")

                .replace("¦¾ª", "தௌ")
                .replace("§¾¡", "தோ")
                .replace("¦¾¡", "தொ")
                .replace("¾¡", "தா")
                .replace("¾¢", "தி")
                .replace("¾£", "தீ")
                .replace("Ð", "து")
                .replace("à", "தூ")
                .replace("¦¾", "தெ")
                .replace("§¾", "தே")
                .replace("¨¾", "தை")
                .replace("ò", "த்")
                .replace("¾", "த")

                .replace("¦¿ª", "நௌ")
                .replace("§¿¡", "நோ")
                .replace("¦¿¡", "நொ")
                .replace("¿¡", "நா")
                .replace("¿¢", "நி")
                .replace("¿£", "நீ")
                .replace("Ñ", "நு")
                .replace("á", "நூ")
                .replace("¦¿", "நெ")
                .replace("§¿", "நே")
                .replace("¨¿", "நை")
                .replace("ó", "ந்")
                .replace("¿", "ந")

                .replace("¦Éª", "னௌ")
                .replace("§É¡", "னோ")
                .replace("¦É¡", "னொ")
                .replace("É¡", "னா")
                .replace("É¢", "னி")
                .replace("É£", "னீ")
                .replace("Û", "னு")
                .replace("ë", "னூ")
                .replace("¦É", "னெ")
                .replace("§É", "னே")
                .replace("¨É", "னை")
                .replace("ý", "ன்")
                .replace("É", "ன")

                .replace("¦Àª", "பௌ")
                .replace("§À¡", "போ")
                .replace("¦À¡", "பொ")
                .replace("À¡", "பா")
                .replace("À¢", "பி")
                .replace("À£", "பீ")
                .replace("Ò", "பு")
                .replace("â", "பூ")
                .replace("¦À", "பெ")
                .replace("§À", "பே")
                .replace("¨À", "பை")
                .replace("ô", "ப்")
                .replace("À", "ப")

                .replace("¦Áª", "மௌ")
                .replace("§Á¡", "மோ")
                .replace("¦Á¡", "மொ")
                .replace("Á¡", "மா")
                .replace("Á¢", "மி")
                .replace("Á£", "மீ")
                .replace("Ó", "மு")
                .replace("ã", "மூ")
                .replace("¦Á", "மெ")
                .replace("§Á", "மே")
                .replace("¨Á", "மை")
                .replace("õ", "ம்")
                .replace("Á", "ம")

                .replace("¦Âª", "யௌ")
                .replace("§Â¡", "யோ")
                .replace("¦Â¡", "யொ")
                .replace("Â¡", "யா")
                .replace("Â¢", "யி")
                .replace("Â£", "யீ")
                .replace("Ô", "யு")
                .replace("ä", "யூ")
                .replace("¦Â", "யெ")
                .replace("§Â", "யே")
                .replace("¨Â", "யை")
                .replace("ö", "ய்")
                .replace("Â", "ய")

                .replace("¦Ãª", "ரௌ")
                .replace("§Ã¡", "ரோ")
                .replace("¦Ã¡", "ரொ")
                .replace("Ã¡", "ரா")
                .replace("Ã¢", "ரி")
                .replace("Ã£", "ரீ")
                .replace("Õ", "ரு")
                .replace("å", "ரூ")
                .replace("¦Ã", "ரெ")
                .replace("§Ã", "ரே")
                .replace("¨Ã", "ரை")
                .replace("÷", "ர்")
                .replace("Ã", "ர")

                .replace("¦Äª", "லௌ")
                .replace("§Ä¡", "லோ")
                .replace("¦Ä¡", "லொ")
                .replace("Ä¡", "லா")
                .replace("Ä¢", "லி")
                .replace("Ä£", "லீ")
                .replace("Ö", "லு")
                .replace("æ", "லூ")
                .replace("¦Ä", "லெ")
                .replace("§Ä", "லே")
                .replace("¨Ä", "லை")
                .replace("ø", "ல்")
                .replace("Ä", "ல")

                .replace("¦Çª", "ளௌ")
                .replace("§Ç¡", "ளோ")
                .replace("¦Ç¡", "ளொ")
                .replace("Ç¡", "ளா")
                .replace("Ç¢", "ளி")
                .replace("Ç£", "ளீ")
                .replace("Ù", "ளு")
                .replace("é", "ளூ")
                .replace("¦Ç", "ளெ")
                .replace("§Ç", "ளே")
                .replace("¨Ç", "ளை")
                .replace("û", "ள்")
                .replace("Ç", "ள")

                .replace("¦Åª", "வௌ")
                .replace("§Å¡", "வோ")
                .replace("¦Å¡", "வொ")
                .replace("Å¡", "வா")
                .replace("Å¢", "வி")
                .replace("Å£", "வீ")
                .replace("×", "வு")
                .replace("ç", "வூ")
                .replace("¦Å", "வெ")
                .replace("§Å", "வே")
                .replace("¨Å", "வை")
                .replace("ù", "வ்")
                .replace("Å", "வ")

                .replace("¦Æª", "ழௌ")
                .replace("§Æ¡", "ழோ")
                .replace("¦Æ¡", "ழொ")
                .replace("Æ¡", "ழா")
                .replace("Æ¢", "ழி")
                .replace("Æ£", "ழீ")
                .replace("Ø", "ழு")
                .replace("è", "ழூ")
                .replace("¦Æ", "ழெ")
                .replace("§Æ", "ழே")
                .replace("¨Æ", "ழை")
                .replace("ú", "ழ்")
                .replace("Æ", "ழ")

                .replace("¦Èª", "றௌ")
                .replace("§È¡", "றோ")
                .replace("¦È¡", "றொ")
                .replace("È¡", "றா")
                .replace("È¢", "றி")
                .replace("È£", "றீ")
                .replace("Ú", "று")
                .replace("ê", "றூ")
                .replace("¦È", "றெ")
                .replace("§È", "றே")
                .replace("¨È", "றை")
                .replace("ü", "ற்")
                .replace("È", "ற")

                .replace("¦†ª", "ஹௌ")
                .replace("§†¡", "ஹோ")
                .replace("¦†¡", "ஹொ")
                .replace("†¡", "ஹா")
                .replace("†¢", "ஹி")
                .replace("†£", "ஹீ")
                .replace("†¤", "ஹு")
                .replace("†¥", "ஹூ")
                .replace("¦†", "ஹெ")
                .replace("§†", "ஹே")
                .replace("¨†", "ஹை")
                .replace("‹", "ஹ்")
                .replace("†", "ஹ")

                .replace("¦„ª", "ஷௌ")
                .replace("§„¡", "ஷோ")
                .replace("¦„¡", "ஷொ")
                .replace("„¡", "ஷா")
                .replace("„¢", "ஷி")
                .replace("„£", "ஷீ")
                .replace("„¤", "ஷு")
                .replace("„¥", "ஷூ")
                .replace("¦„", "ஷெ")
                .replace("§„", "ஷே")
                .replace("¨„", "ஷை")
                .replace("‰", "ஷ்")
                .replace("„", "ஷ")

                .replace("¦…ª", "ஸௌ")
                .replace("§…¡", "ஸோ")
                .replace("¦…¡", "ஸொ")
                .replace("…¡", "ஸா")
                .replace("…¢", "ஸி")
                .replace("…£", "ஸீ")
                .replace("…¤", "ஸு")
                .replace("…¥", "ஸூ")
                .replace("¦…", "ஸெ")
                .replace("§…", "ஸே")
                .replace("¨…", "ஸை")
                .replace("Š", "ஸ்")
                .replace("…", "ஸ")

                // Independent vowels
                .replace("«", "அ")
                .replace("¬", "ஆ")
                .replace("þ", "இ")
                .replace("®", "ஈ")
                .replace("¯", "உ")
                .replace("°", "ஊ")
                .replace("±", "எ")
                .replace("²", "ஏ")
                .replace("³", "ஐ")
                .replace("´", "ஒ")
                .replace("µ", "ஓ")
                .replace("¶", "ஔ")
                .replace("·", "ஃ")
                .replace("‚", "ஸ்ரீ")

                // Quotes and numerals
                .replace("\u2018", "\u2018")

                .replace("\u0BE7", "\u0BE7")
                .replace("\u008D", "\u0BE8")
                .replace("\u008E", "\u0BE9")
                .replace("\u008F", "\u0BEA")
                .replace("\u0090", "\u0BEB")
                .replace("\u009D", "\u0BF0")
                .replace("\u009E", "\u0BF1")
                .replace("\u0178", "\u0BF2")
                .replace("\u2013", "\u0BED")
                .replace("\u2014", "\u0BEE")
                .replace("\u02DC", "\u0BEF")
                .replace("\u0178", "\u0BF2")
                .replace("\u2013", "\u0BED")
                ;
    }
}
