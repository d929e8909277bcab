/* Stand-in for the game's native library lianliankan (C++ on cocos2d-x, not rebuilt here):
   each JNI function logs its call and argument through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, jstring arg) {
	const char *text = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "";
	char msg[256];
	snprintf(msg, sizeof msg, "%s(%s)", name, text);
	if (arg) (*env)->ReleaseStringUTFChars(env, arg, text);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "lianliankan"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_dormerex_lianliankan_LianCpp_nativeExitCocos2d(JNIEnv *env, jclass cls) {
	logCall(env, "nativeExitCocos2d", NULL);
}

JNIEXPORT void JNICALL Java_com_dormerex_lianliankan_LianCpp_nativePayFinish(JNIEnv *env, jclass cls, jstring code) {
	logCall(env, "nativePayFinish", code);
}

JNIEXPORT void JNICALL Java_com_dormerex_lianliankan_LianCpp_nativeQueryFinish(JNIEnv *env, jclass cls, jstring code) {
	logCall(env, "nativeQueryFinish", code);
}
