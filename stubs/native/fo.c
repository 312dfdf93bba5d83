/*
 * Stand-in for the native library "fo" behind com.bridaro.fo.FoHelper (the real one is not here).
 * It decodes nothing: fo, fx and fm hand their input back unchanged, fi answers false and fz an
 * empty string. Built by the Maven build with the machine's gcc into target/native/libfo.so.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_bridaro_fo_FoHelper_fo(JNIEnv *env, jclass cls, jstring s) { return s; }
JNIEXPORT jstring JNICALL Java_com_bridaro_fo_FoHelper_fx(JNIEnv *env, jclass cls, jstring s) { return s; }
JNIEXPORT jstring JNICALL Java_com_bridaro_fo_FoHelper_fm(JNIEnv *env, jclass cls, jstring s) { return s; }
JNIEXPORT jboolean JNICALL Java_com_bridaro_fo_FoHelper_fi(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_com_bridaro_fo_FoHelper_fz(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, ""); }
