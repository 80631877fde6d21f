/*
 * Stand-in for the app's native library "native-lib" (not in the sources): the stringFromJNI
 * methods of the four classes that load it answer an empty key.
 */
#include <jni.h>

static jstring empty_key(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_cn_dornera_extractor_MainActivity2_stringFromJNI(JNIEnv *env, jobject self, jobject context) {
    return empty_key(env);
}

JNIEXPORT jstring JNICALL
Java_cn_dornera_extractor_activity_MediationSplashActivity_stringFromJNI(JNIEnv *env, jobject self, jobject context) {
    return empty_key(env);
}

JNIEXPORT jstring JNICALL
Java_cn_dornera_extractor_activity_InstallerActivity_stringFromJNI(JNIEnv *env, jobject self, jobject context) {
    return empty_key(env);
}

JNIEXPORT jstring JNICALL
Java_cn_dornera_extractor_config_TTAdManagerHolder_stringFromJNI(JNIEnv *env, jclass type, jobject context) {
    return empty_key(env);
}
