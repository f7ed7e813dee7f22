#include <jni.h>
#include <stdlib.h>

/* The engine's key table: one 16-character AES key for each type. */
static const char *KEYS[] = {"q7Lm2Xv9Rt4Kd8Wp", "Zc5Nh3Bf6Yj1Gs0U"};

JNIEXPORT jstring JNICALL
Java_com_quarotia_encodelibrary_EncodeEngine_getKeys(JNIEnv *env, jobject thiz, jint type) {
    if (type < 0 || type >= (jint) (sizeof(KEYS) / sizeof(KEYS[0]))) {
        return NULL;
    }
    return (*env)->NewStringUTF(env, KEYS[type]);
}

/* Average hash: '1' for each pixel, row by row, whose gray is at or above the mean, else '0'. */
JNIEXPORT jstring JNICALL
Java_com_quarotia_encodelibrary_EncodeEngine_bmpFinger(JNIEnv *env, jobject thiz, jobject bitmap) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID getPixel = (*env)->GetMethodID(env, cls, "getPixel", "(II)I");
    jint width = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    jint height = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    jint count = width * height;
    long *grays = malloc(sizeof(long) * (count > 0 ? count : 1));
    char *finger = malloc(count + 1);
    long sum = 0;
    for (jint i = 0; i < count; i++) {
        jint color = (*env)->CallIntMethod(env, bitmap, getPixel, i % width, i / width);
        long r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        grays[i] = (r * 299 + g * 587 + b * 114) / 1000;
        sum += grays[i];
    }
    for (jint i = 0; i < count; i++) {
        finger[i] = grays[i] * count >= sum ? '1' : '0';
    }
    finger[count] = '\0';
    jstring result = (*env)->NewStringUTF(env, finger);
    free(grays);
    free(finger);
    return result;
}
