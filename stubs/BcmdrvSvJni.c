/*
 * Stand-in for the terminal's native bridge libBcmdrvSvJni and the devices behind it, for running
 * com.just.api off the terminal. It implements the nine native methods of BcmDrvSv and nothing more.
 * Each device id answers only the command codes of its own block and echoes the input frame into
 * the reply buffer. Events go back to Java through BcmDrvSv.postEventFromNative, posted at once
 * from the calling thread.
 */
#include <jni.h>
#include <stdlib.h>
#include <time.h>

#define MSG_NOTIFY_STATS	2
#define MSG_SEND_DATA		3
#define MSG_JUST_UEVENT		4

#define ERR_BROKEN_PIPE		(-32)
#define ERR_INVALID		(-22)

#define DEV_ID_MAX		10
#define DEV_ID_SYS		0
#define DEV_ID_FACK		10

#define CMD_MONITOR_BASE	2000
#define CMD_FACK_BASE		3000
#define CMD_FACK_GET_PIN_UNSOLI		3002
#define CMD_FACK_PED_GET_STATE_UNSOLI	3004

struct listener {
	jint hashcode;
	jobject ref;
	jbyteArray data;
	struct listener *next;
};

static int link_up;
static jclass sv_class;
static jmethodID post_event;
static jobject targets[DEV_ID_MAX + 1];
static struct listener *listeners;

static void post(JNIEnv *env, jobject ref, jint what, jint arg1, jint arg2, jobject obj)
{
	if (ref == NULL || post_event == NULL)
		return;
	(*env)->CallStaticVoidMethod(env, sv_class, post_event, ref, what, arg1, arg2, obj);
}

static struct listener *find_listener(jint hashcode)
{
	struct listener *l;

	for (l = listeners; l != NULL; l = l->next)
		if (l->hashcode == hashcode)
			return l;
	return NULL;
}

static void copy_into(JNIEnv *env, jbyteArray src, jbyteArray dst, jint count)
{
	jbyte *bytes;

	if (count <= 0)
		return;
	bytes = (*env)->GetByteArrayElements(env, src, NULL);
	(*env)->SetByteArrayRegion(env, dst, 0, count, bytes);
	(*env)->ReleaseByteArrayElements(env, src, bytes, JNI_ABORT);
}

static jbyteArray copy_bytes(JNIEnv *env, jbyteArray src, jint count)
{
	jbyteArray dst = (*env)->NewByteArray(env, count);

	copy_into(env, src, dst, count);
	return dst;
}

static jint length_of(JNIEnv *env, jbyteArray array)
{
	return array == NULL ? 0 : (*env)->GetArrayLength(env, array);
}

/* Device n of 0 to 9 owns n*200 to n*200+199; the system device also owns the monitor block. */
static int owns(jint deviceId, jint cmd)
{
	if (deviceId == DEV_ID_FACK)
		return cmd >= CMD_FACK_BASE && cmd < CMD_FACK_BASE + 200;
	if (deviceId < 0 || deviceId > DEV_ID_MAX)
		return 0;
	if (deviceId == DEV_ID_SYS && cmd >= CMD_MONITOR_BASE && cmd < CMD_MONITOR_BASE + 200)
		return 1;
	return cmd >= deviceId * 200 && cmd < deviceId * 200 + 200;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeInit(JNIEnv *env, jclass clazz)
{
	if (sv_class == NULL) {
		sv_class = (*env)->NewGlobalRef(env, clazz);
		post_event = (*env)->GetStaticMethodID(env, clazz, "postEventFromNative",
				"(Ljava/lang/Object;IIILjava/lang/Object;)V");
	}
	link_up = 1;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeUninit(JNIEnv *env, jclass clazz)
{
	link_up = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeCallbackInit(JNIEnv *env, jobject thiz,
		jobject ref, jint device_id, jint hal_version, jstring package_name)
{
	if (device_id < 0 || device_id > DEV_ID_MAX)
		return ERR_INVALID;
	if (targets[device_id] != NULL)
		(*env)->DeleteGlobalRef(env, targets[device_id]);
	targets[device_id] = (*env)->NewGlobalRef(env, ref);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeRegisterListener(JNIEnv *env, jobject thiz,
		jobject ref, jint deviceId, jint hashcode)
{
	struct listener *l = find_listener(hashcode);

	if (l == NULL) {
		l = calloc(1, sizeof(*l));
		l->hashcode = hashcode;
		l->next = listeners;
		listeners = l;
	} else {
		(*env)->DeleteGlobalRef(env, l->ref);
	}
	l->ref = (*env)->NewGlobalRef(env, ref);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeUnregisterListener(JNIEnv *env, jobject thiz,
		jint hashcode)
{
	struct listener **p;
	struct listener *l;

	for (p = &listeners; (l = *p) != NULL; p = &l->next) {
		if (l->hashcode == hashcode) {
			*p = l->next;
			(*env)->DeleteGlobalRef(env, l->ref);
			if (l->data != NULL)
				(*env)->DeleteGlobalRef(env, l->data);
			free(l);
			break;
		}
	}
	return 0;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeRequestAction(JNIEnv *env, jobject thiz,
		jint deviceId, jint action, jint hashcode, jint reserve)
{
	if (deviceId < 0 || deviceId > DEV_ID_MAX)
		return ERR_INVALID;
	post(env, targets[deviceId], MSG_NOTIFY_STATS, deviceId, action, NULL);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativeDoJustCmd(JNIEnv *env, jobject thiz,
		jint deviceId, jint cmd, jbyteArray in_buff, jbyteArray out_buff)
{
	jint in_len = length_of(env, in_buff);
	jint out_len = length_of(env, out_buff);
	jint n = in_len < out_len ? in_len : out_len;
	struct listener *l;

	if (!link_up)
		return ERR_BROKEN_PIPE;
	if (!owns(deviceId, cmd))
		return ERR_INVALID;
	copy_into(env, in_buff, out_buff, n);
	if (deviceId == DEV_ID_FACK && cmd >= CMD_FACK_GET_PIN_UNSOLI
			&& cmd <= CMD_FACK_PED_GET_STATE_UNSOLI) {
		for (l = listeners; l != NULL; l = l->next)
			post(env, l->ref, MSG_JUST_UEVENT, cmd, in_len,
					in_buff == NULL ? NULL : copy_bytes(env, in_buff, in_len));
	}
	return in_len;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativePushData(JNIEnv *env, jobject thiz,
		jint deviceId, jbyteArray data, jint hashcode, jint count)
{
	struct listener *l = find_listener(hashcode);

	if (l == NULL || data == NULL || count < 0 || count > length_of(env, data))
		return ERR_INVALID;
	if (l->data != NULL)
		(*env)->DeleteGlobalRef(env, l->data);
	l->data = (*env)->NewGlobalRef(env, copy_bytes(env, data, count));
	post(env, l->ref, MSG_SEND_DATA, deviceId, (jint) time(NULL), copy_bytes(env, data, count));
	return count;
}

JNIEXPORT jint JNICALL Java_com_just_api_BcmDrvSv_nativePullData(JNIEnv *env, jobject thiz,
		jint deviceId, jbyteArray data, jint hashcode, jint count)
{
	struct listener *l = find_listener(hashcode);
	jint n;

	if (l == NULL || l->data == NULL)
		return 0;
	n = length_of(env, l->data);
	if (n > count)
		n = count;
	if (n > length_of(env, data))
		n = length_of(env, data);
	copy_into(env, l->data, data, n);
	return n;
}
