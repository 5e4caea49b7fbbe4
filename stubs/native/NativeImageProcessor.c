/*
 * Stand-in for the photofilters library's native part (not served here): the pixel work of
 * com.zomato.photofilters.imageprocessors.NativeImageProcessor. Pixels are ARGB ints; alpha is kept.
 * The Maven build compiles it for this machine into target/native/libNativeImageProcessor.so.
 */
#include <jni.h>

static int clamp(float v) {
    return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
}

/* Applies f to each colour channel of every pixel. */
#define EACH_PIXEL(env, array, body)                                          \
    jsize n = (*env)->GetArrayLength(env, array);                             \
    jint *p = (*env)->GetIntArrayElements(env, array, NULL);                  \
    for (jsize i = 0; i < n; i++) {                                           \
        unsigned int c = (unsigned int) p[i];                                 \
        float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;        \
        body                                                                  \
        p[i] = (jint) ((c & 0xff000000u) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b)); \
    }                                                                         \
    (*env)->ReleaseIntArrayElements(env, array, p, 0);

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doBrightness(JNIEnv *env, jclass cls, jintArray pixels, jint value) {
    EACH_PIXEL(env, pixels, { r += value; g += value; b += value; })
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doContrast(JNIEnv *env, jclass cls, jintArray pixels, jfloat value) {
    EACH_PIXEL(env, pixels, { r = (r - 128) * value + 128; g = (g - 128) * value + 128; b = (b - 128) * value + 128; })
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doSaturation(JNIEnv *env, jclass cls, jintArray pixels, jfloat level) {
    EACH_PIXEL(env, pixels, {
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        r = grey + (r - grey) * level; g = grey + (g - grey) * level; b = grey + (b - grey) * level;
    })
}
