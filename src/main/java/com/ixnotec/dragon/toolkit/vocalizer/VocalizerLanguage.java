/*
 * Lists the speech synthesis languages as enum constants and builds each one's voices once, when
 * the enum is initialised. Each constant passes its voice names to the constructor, which wraps
 * each name in a VocalizerVoice at the same index. A voice is therefore reached through its
 * language's voices array and keeps one identity for the life of the class.
 */
package com.ixnotec.dragon.toolkit.vocalizer;

/** The languages of the speech synthesis voices, each holding its voices in a fixed order. */
public enum VocalizerLanguage {
    DANISH("Magnus", "Sara"),
    NORWEGIAN("Henrik", "Nora"),
    JAPANESE("Kyoko", "Otoya"),
    ARABIC("Tarik"),
    MANDARIN_TRADITIONAL("Mei-Jia"),
    CANTONESE_TRADITIONAL("Sin-Ji"),
    HUNGARIAN("Mariska"),
    SOUTH_AFRICAN_ENGLISH("Fiona"),
    POLISH("Ewa"),
    BRAZILIAN_PORTUGUESE("Felipe", "Luciana"),
    COLOMBIAN_SPANISH("Carlos"),
    LATIN_AMERICAN_SPANISH("Juan", "Paulina"),
    GERMAN("Anna", "Yannick", "Petra"),
    RUSSIAN("Milena", "Yuri"),
    CZECH("Iveta", "Zuzana"),
    ROMANIAN("Ioana"),
    MANDARIN_SIMPLIFIED("Tian-Tian"),
    EUROPEAN_SPANISH("Jorge", "Monica"),
    EUROPEAN_FRENCH("Audrey", "Thomas"),
    CANADIAN_FRENCH("Amelie", "Nicolas"),
    AUSTRALIAN_ENGLISH("Karen", "Lee"),
    KOREAN("Sora"),
    SLOVAK("Laura"),
    IRISH_ENGLISH("Moira"),
    DUTCH("Claire", "Xander"),
    BRITISH_ENGLISH("Daniel", "Serena"),
    BELGIAN_DUTCH("Ellen"),
    /**
     * Index follows argument order: ITALIAN.voices[2] is the voice named Luca, which the voices
     * test checks against VocalizerVoices.LUCA.
     */
    ITALIAN("Alice", "Federica", "Luca", "Paola"),
    GAELIC("Carmela"),
    SWEDISH("Alva", "Oskar"),
    GREEK("Melina", "Nikos"),
    TURKISH("Cem", "Yelda"),
    BASQUE("Miren"),
    FINNISH("Satu"),
    UNITED_STATES_ENGLISH("Allison", "Ava", "Samantha", "Tom"),
    HINDI("Damayanti"),
    NEW_ZEALAND_ENGLISH("Tessa"),
    EUROPEAN_PORTUGUESE("Catarina", "Joana"),
    ARGENTINIAN_SPANISH("Diego"),
    HEBREW("Carmit"),
    CANADIAN_ENGLISH("Jordi", "Montserrat"),
    THAI("Kanya");

    /** The voices of this language; VocalizerVoices names each by its index here. */
    public final VocalizerVoice[] voices;

    VocalizerLanguage(String... voiceNames) {
        // The array length equals the name count, from one voice (ARABIC) to four (ITALIAN,
        // UNITED_STATES_ENGLISH).
        this.voices = new VocalizerVoice[voiceNames.length];
        for (int i = 0; i < voiceNames.length; i++) {
            this.voices[i] = new VocalizerVoice(voiceNames[i]);
        }
    }
}
