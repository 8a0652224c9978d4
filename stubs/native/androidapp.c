/*
 * Stand-in for libandroidapp.so, the native office engine that
 * org.caldavan.androidlib.LOActivity loads (the office suite itself, not rebuilt here).
 * No code calls its native methods, so it holds none: it only lets the library load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
