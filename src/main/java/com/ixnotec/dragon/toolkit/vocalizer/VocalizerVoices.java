/*
 * Gives named constants for single voices by reading them, when the class initializes, out of the
 * voices arrays of the VocalizerLanguage constants at fixed indexes, and gathers every constant
 * into one array. No voice is built here: each field points at the object already held in its
 * language's array. The fields must stay above ALL_VOICES because static initializers run in
 * textual order, and Java rejects a forward reference to a static field by simple name inside an
 * initializer.
 */
package com.ixnotec.dragon.toolkit.vocalizer;

/**
 * Package-private holder with no methods. The first read of any field initializes this class,
 * which reads VocalizerLanguage constants and so initializes that class first, so the voices
 * arrays exist before they are indexed.
 */
class VocalizerVoices {
    /**
     * Index 0 picks the first voice listed for a language and index 1 the second. If an array is
     * shorter than the index used, the ArrayIndexOutOfBoundsException aborts initialization of
     * this class: the first access throws ExceptionInInitializerError and later accesses throw
     * NoClassDefFoundError.
     */
    public static final VocalizerVoice MAGNUS = VocalizerLanguage.DANISH.voices[0];
    public static final VocalizerVoice SARA = VocalizerLanguage.DANISH.voices[1];
    public static final VocalizerVoice HENRIK = VocalizerLanguage.NORWEGIAN.voices[0];
    public static final VocalizerVoice NORA = VocalizerLanguage.NORWEGIAN.voices[1];
    public static final VocalizerVoice KYOKO = VocalizerLanguage.JAPANESE.voices[0];
    public static final VocalizerVoice OTOYA = VocalizerLanguage.JAPANESE.voices[1];
    /**
     * Languages named only once, such as ARABIC here, are read at index 0 alone, so their arrays
     * need just one entry.
     */
    public static final VocalizerVoice TARIK = VocalizerLanguage.ARABIC.voices[0];
    public static final VocalizerVoice MEI_JIA = VocalizerLanguage.MANDARIN_TRADITIONAL.voices[0];
    public static final VocalizerVoice SIN_JI = VocalizerLanguage.CANTONESE_TRADITIONAL.voices[0];
    public static final VocalizerVoice MARISKA = VocalizerLanguage.HUNGARIAN.voices[0];
    public static final VocalizerVoice FIONA = VocalizerLanguage.SOUTH_AFRICAN_ENGLISH.voices[0];
    public static final VocalizerVoice EWA = VocalizerLanguage.POLISH.voices[0];
    public static final VocalizerVoice FELIPE = VocalizerLanguage.BRAZILIAN_PORTUGUESE.voices[0];
    public static final VocalizerVoice LUCIANA = VocalizerLanguage.BRAZILIAN_PORTUGUESE.voices[1];
    public static final VocalizerVoice CARLOS = VocalizerLanguage.COLOMBIAN_SPANISH.voices[0];
    public static final VocalizerVoice JUAN = VocalizerLanguage.LATIN_AMERICAN_SPANISH.voices[0];
    public static final VocalizerVoice PAULINA = VocalizerLanguage.LATIN_AMERICAN_SPANISH.voices[1];
    public static final VocalizerVoice ANNA = VocalizerLanguage.GERMAN.voices[0];
    public static final VocalizerVoice YANNICK = VocalizerLanguage.GERMAN.voices[1];
    /**
     * Index 2 requires GERMAN.voices to hold at least three entries.
     */
    public static final VocalizerVoice PETRA = VocalizerLanguage.GERMAN.voices[2];
    public static final VocalizerVoice MILENA = VocalizerLanguage.RUSSIAN.voices[0];
    public static final VocalizerVoice YURI = VocalizerLanguage.RUSSIAN.voices[1];
    public static final VocalizerVoice IVETA = VocalizerLanguage.CZECH.voices[0];
    public static final VocalizerVoice ZUZANA = VocalizerLanguage.CZECH.voices[1];
    public static final VocalizerVoice IOANA = VocalizerLanguage.ROMANIAN.voices[0];
    public static final VocalizerVoice TIAN_TIAN = VocalizerLanguage.MANDARIN_SIMPLIFIED.voices[0];
    public static final VocalizerVoice JORGE = VocalizerLanguage.EUROPEAN_SPANISH.voices[0];
    public static final VocalizerVoice MONICA = VocalizerLanguage.EUROPEAN_SPANISH.voices[1];
    public static final VocalizerVoice AUDREY = VocalizerLanguage.EUROPEAN_FRENCH.voices[0];
    public static final VocalizerVoice THOMAS = VocalizerLanguage.EUROPEAN_FRENCH.voices[1];
    public static final VocalizerVoice AMELIE = VocalizerLanguage.CANADIAN_FRENCH.voices[0];
    public static final VocalizerVoice NICOLAS = VocalizerLanguage.CANADIAN_FRENCH.voices[1];
    public static final VocalizerVoice KAREN = VocalizerLanguage.AUSTRALIAN_ENGLISH.voices[0];
    public static final VocalizerVoice LEE = VocalizerLanguage.AUSTRALIAN_ENGLISH.voices[1];
    public static final VocalizerVoice SORA = VocalizerLanguage.KOREAN.voices[0];
    public static final VocalizerVoice LAURA = VocalizerLanguage.SLOVAK.voices[0];
    public static final VocalizerVoice MOIRA = VocalizerLanguage.IRISH_ENGLISH.voices[0];
    public static final VocalizerVoice CLAIRE = VocalizerLanguage.DUTCH.voices[0];
    public static final VocalizerVoice XANDER = VocalizerLanguage.DUTCH.voices[1];
    public static final VocalizerVoice DANIEL = VocalizerLanguage.BRITISH_ENGLISH.voices[0];
    public static final VocalizerVoice SERENA = VocalizerLanguage.BRITISH_ENGLISH.voices[1];
    public static final VocalizerVoice ELLEN = VocalizerLanguage.BELGIAN_DUTCH.voices[0];
    public static final VocalizerVoice ALICE = VocalizerLanguage.ITALIAN.voices[0];
    public static final VocalizerVoice FEDERICA = VocalizerLanguage.ITALIAN.voices[1];
    public static final VocalizerVoice LUCA = VocalizerLanguage.ITALIAN.voices[2];
    /**
     * ITALIAN is indexed up to 3, so its array must hold at least four voices.
     * UNITED_STATES_ENGLISH below has the same need.
     */
    public static final VocalizerVoice PAOLA = VocalizerLanguage.ITALIAN.voices[3];
    public static final VocalizerVoice CARMELA = VocalizerLanguage.GAELIC.voices[0];
    public static final VocalizerVoice ALVA = VocalizerLanguage.SWEDISH.voices[0];
    public static final VocalizerVoice OSKAR = VocalizerLanguage.SWEDISH.voices[1];
    public static final VocalizerVoice MELINA = VocalizerLanguage.GREEK.voices[0];
    public static final VocalizerVoice NIKOS = VocalizerLanguage.GREEK.voices[1];
    public static final VocalizerVoice CEM = VocalizerLanguage.TURKISH.voices[0];
    public static final VocalizerVoice YELDA = VocalizerLanguage.TURKISH.voices[1];
    public static final VocalizerVoice MIREN = VocalizerLanguage.BASQUE.voices[0];
    public static final VocalizerVoice SATU = VocalizerLanguage.FINNISH.voices[0];
    public static final VocalizerVoice ALLISON = VocalizerLanguage.UNITED_STATES_ENGLISH.voices[0];
    public static final VocalizerVoice AVA = VocalizerLanguage.UNITED_STATES_ENGLISH.voices[1];
    public static final VocalizerVoice SAMANTHA = VocalizerLanguage.UNITED_STATES_ENGLISH.voices[2];
    public static final VocalizerVoice TOM = VocalizerLanguage.UNITED_STATES_ENGLISH.voices[3];
    public static final VocalizerVoice DAMAYANTI = VocalizerLanguage.HINDI.voices[0];
    public static final VocalizerVoice TESSA = VocalizerLanguage.NEW_ZEALAND_ENGLISH.voices[0];
    public static final VocalizerVoice CATARINA = VocalizerLanguage.EUROPEAN_PORTUGUESE.voices[0];
    public static final VocalizerVoice JOANA = VocalizerLanguage.EUROPEAN_PORTUGUESE.voices[1];
    public static final VocalizerVoice DIEGO = VocalizerLanguage.ARGENTINIAN_SPANISH.voices[0];
    public static final VocalizerVoice CARMIT = VocalizerLanguage.HEBREW.voices[0];
    public static final VocalizerVoice JORDI = VocalizerLanguage.CANADIAN_ENGLISH.voices[0];
    public static final VocalizerVoice MONTSERRAT = VocalizerLanguage.CANADIAN_ENGLISH.voices[1];
    /**
     * Last of the 68 single-voice fields. A new field is not picked up on its own: it must also be
     * added to ALL_VOICES by hand.
     */
    public static final VocalizerVoice KANYA = VocalizerLanguage.THAI.voices[0];

    /**
     * Lists all 68 fields in the order they are declared, so index 0 is MAGNUS and index 67 is
     * KANYA. A voice that sits in a language array but has no field here does not appear in it.
     */
    public static final VocalizerVoice[] ALL_VOICES = {MAGNUS, SARA, HENRIK, NORA, KYOKO, OTOYA, TARIK,
            MEI_JIA, SIN_JI, MARISKA, FIONA, EWA, FELIPE, LUCIANA,
            CARLOS, JUAN, PAULINA, ANNA, YANNICK, PETRA, MILENA,
            YURI, IVETA, ZUZANA, IOANA, TIAN_TIAN, JORGE, MONICA,
            AUDREY, THOMAS, AMELIE, NICOLAS, KAREN, LEE, SORA,
            LAURA, MOIRA, CLAIRE, XANDER, DANIEL, SERENA, ELLEN,
            ALICE, FEDERICA, LUCA, PAOLA, CARMELA, ALVA, OSKAR,
            MELINA, NIKOS, CEM, YELDA, MIREN, SATU, ALLISON,
            AVA, SAMANTHA, TOM, DAMAYANTI, TESSA, CATARINA,
            JOANA, DIEGO, CARMIT, JORDI, MONTSERRAT, KANYA};

}
