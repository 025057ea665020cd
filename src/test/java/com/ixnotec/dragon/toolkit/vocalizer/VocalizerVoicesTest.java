/*
 * Checks VocalizerVoices by reflection. Each public VocalizerVoice field must hold the voice whose
 * name, upper-cased with hyphens turned to underscores, is the field name, and must sit at the
 * matching index of ALL_VOICES.
 */
package com.ixnotec.dragon.toolkit.vocalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

public class VocalizerVoicesTest {
    @Test
    public void eachConstantNamesItsVoiceAndAllVoicesListsThem() throws IllegalAccessException {
        assertSame(VocalizerLanguage.ITALIAN.voices[2], VocalizerVoices.LUCA);
        int constants = 0;
        for (Field field : VocalizerVoices.class.getFields()) {
            if (field.getType() == VocalizerVoice.class) {
                VocalizerVoice voice = (VocalizerVoice) field.get(null);
                // For example, the voice named Mei-Jia must be held by the field MEI_JIA.
                assertEquals(field.getName(), voice.name.toUpperCase().replace('-', '_'));
                assertSame(voice, VocalizerVoices.ALL_VOICES[constants++]);
            }
        }
        assertEquals(68, constants);
        // A set of the same size proves that no voice appears twice in ALL_VOICES.
        assertEquals(68, new HashSet<VocalizerVoice>(Arrays.asList(VocalizerVoices.ALL_VOICES)).size());
    }
}
