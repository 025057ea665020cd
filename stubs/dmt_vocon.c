/*
 * Stand-in for the speech recognition engine's native library, dmt_vocon, which can't be had here.
 * NativeVoconImpl only loads it and declares no native methods, so it exports nothing.
 */
