/*
 * Stand-in for libgojni.so, the native Go library behind the generated dradano binding (it can't be had): the MQTT
 * client's work is handed on to Debian's libmosquitto. It implements the native methods of dradano.Dradano, its
 * proxyDradaNoObj and go.Seq. Each client is a slot whose ref number is its index + 1; go.Seq counts the Java
 * references to it, and the client is disconnected and freed when the last one is dropped.
 * Built by build/native.sh into target/libgojni.so.
 */
#include <jni.h>
#include <mosquitto.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "dradano_Dradano.h"
#include "dradano_Dradano_proxyDradaNoObj.h"
#include "go_Seq.h"

#define MAX_CLIENTS 64

struct client {
    struct mosquitto *mosq;
    jobject cb;             /* global ref to the DradaNoCallback */
    char *id;
    int refs;               /* proxies and incGoRef calls that hold it */
    volatile int connected;
    int closed;             /* disconnect() was called */
    int acked;              /* mid of the last subscribe/unsubscribe the broker acknowledged */
};

static JavaVM *vm;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t acked = PTHREAD_COND_INITIALIZER;
static struct client clients[MAX_CLIENTS];

/* The calling thread's JNIEnv: mosquitto's thread is attached for the call and detached by release(). */
static JNIEnv *attach(int *attached)
{
    JNIEnv *env;
    *attached = (*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) == JNI_EDETACHED;
    if (*attached)
        (*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, NULL);
    return env;
}

static void release(int attached)
{
    if (attached)
        (*vm)->DetachCurrentThread(vm);
}

/* Calls cb.name(sig) with the given arguments. */
static void callback(JNIEnv *env, jobject cb, const char *name, const char *sig, ...)
{
    jclass cls = (*env)->GetObjectClass(env, cb);
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, cb, (*env)->GetMethodID(env, cls, name, sig), args);
    va_end(args);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, cls);
}

static void text_callback(jobject cb, const char *name, const char *text)
{
    int attached;
    JNIEnv *env = attach(&attached);
    jstring s = (*env)->NewStringUTF(env, text);
    callback(env, cb, name, "(Ljava/lang/String;)V", s);
    (*env)->DeleteLocalRef(env, s);
    release(attached);
}

static void on_connect(struct mosquitto *mosq, void *data, int rc)
{
    struct client *c = data;
    c->connected = rc == 0;
    if (rc == 0)
        text_callback(c->cb, "onStatus", "connected");
    else
        text_callback(c->cb, "onError", mosquitto_connack_string(rc));
}

static void on_disconnect(struct mosquitto *mosq, void *data, int rc)
{
    struct client *c = data;
    c->connected = 0;
    text_callback(c->cb, "onStatus", "disconnected");
}

static void on_message(struct mosquitto *mosq, void *data, const struct mosquitto_message *m)
{
    struct client *c = data;
    int attached;
    JNIEnv *env = attach(&attached);
    jstring topic = (*env)->NewStringUTF(env, m->topic);
    jbyteArray payload = (*env)->NewByteArray(env, m->payloadlen);
    (*env)->SetByteArrayRegion(env, payload, 0, m->payloadlen, m->payload);
    callback(env, c->cb, "onMessage", "(Ljava/lang/String;[BJZB)V", topic, payload, (jlong)m->mid, JNI_FALSE, (jbyte)m->qos);
    (*env)->DeleteLocalRef(env, topic);
    (*env)->DeleteLocalRef(env, payload);
    release(attached);
}

static void on_ack(struct mosquitto *mosq, void *data, int mid)
{
    struct client *c = data;
    pthread_mutex_lock(&lock);
    c->acked = mid;
    pthread_cond_broadcast(&acked);
    pthread_mutex_unlock(&lock);
}

static void on_subscribe(struct mosquitto *mosq, void *data, int mid, int count, const int *granted)
{
    on_ack(mosq, data, mid);
}

/* Like the Go client, subscribe and unSubscribe answer once the broker has acknowledged them (10 s at most). */
static jboolean wait_ack(struct client *c, int rc, int mid)
{
    struct timespec until;
    clock_gettime(CLOCK_REALTIME, &until);
    until.tv_sec += 10;
    pthread_mutex_lock(&lock);
    while (rc == MOSQ_ERR_SUCCESS && c->acked != mid && pthread_cond_timedwait(&acked, &lock, &until) == 0)
        ;
    pthread_mutex_unlock(&lock);
    return rc == MOSQ_ERR_SUCCESS && c->acked == mid;
}

static struct client *client_of(JNIEnv *env, jobject proxy)
{
    jclass cls = (*env)->GetObjectClass(env, proxy);
    int refnum = (*env)->GetIntField(env, proxy, (*env)->GetFieldID(env, cls, "refnum", "I"));
    (*env)->DeleteLocalRef(env, cls);
    return &clients[refnum - 1];
}

JNIEXPORT void JNICALL Java_dradano_Dradano__1init(JNIEnv *env, jclass cls)
{
    (*env)->GetJavaVM(env, &vm);
    mosquitto_lib_init();
}

/* uri is "tcp://host:port", "host:port" or "host" (port 1883). */
JNIEXPORT jobject JNICALL Java_dradano_Dradano_connect(JNIEnv *env, jclass cls, jstring uri, jstring clientID, jobject cb)
{
    const char *u = (*env)->GetStringUTFChars(env, uri, NULL);
    const char *id = (*env)->GetStringUTFChars(env, clientID, NULL);
    const char *start = strstr(u, "://") ? strstr(u, "://") + 3 : u;
    char host[256];
    int port = 1883;
    size_t len = strcspn(start, ":/");
    if (len >= sizeof host)
        len = sizeof host - 1;
    memcpy(host, start, len);
    host[len] = 0;
    if (start[len] == ':')
        port = atoi(start + len + 1);

    int i, existed = 0, slot = -1;
    pthread_mutex_lock(&lock);
    for (i = 0; i < MAX_CLIENTS; i++) {
        if (clients[i].refs > 0 && !clients[i].closed && strcmp(clients[i].id, id) == 0) {
            existed = 1;
            slot = i;
            clients[i].refs++;
            break;
        }
        if (slot < 0 && clients[i].mosq == NULL)
            slot = i;
    }
    struct client *c = slot < 0 ? NULL : &clients[slot];
    if (c != NULL && !existed) {
        c->mosq = mosquitto_new(id, true, c);
        c->cb = (*env)->NewGlobalRef(env, cb);
        c->id = strdup(id);
        c->refs = 1;
        c->connected = 0;
        c->closed = 0;
        mosquitto_connect_callback_set(c->mosq, on_connect);
        mosquitto_disconnect_callback_set(c->mosq, on_disconnect);
        mosquitto_message_callback_set(c->mosq, on_message);
        mosquitto_subscribe_callback_set(c->mosq, on_subscribe);
        mosquitto_unsubscribe_callback_set(c->mosq, on_ack);
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, clientID, id);
    (*env)->ReleaseStringUTFChars(env, uri, u);

    if (c == NULL) {
        text_callback(cb, "onError", "too many clients");
        return NULL;
    }
    if (existed) {
        text_callback(cb, "onStatus", "existed");
    } else {
        int rc = mosquitto_connect_async(c->mosq, host, port, 60);
        if (rc != MOSQ_ERR_SUCCESS)
            text_callback(cb, "onError", mosquitto_strerror(rc));
        mosquitto_loop_start(c->mosq);
    }
    jclass proxy = (*env)->FindClass(env, "dradano/Dradano$proxyDradaNoObj");
    return (*env)->NewObject(env, proxy, (*env)->GetMethodID(env, proxy, "<init>", "(I)V"), slot + 1);
}

JNIEXPORT void JNICALL Java_dradano_Dradano_00024proxyDradaNoObj_disconnect(JNIEnv *env, jobject self)
{
    struct client *c = client_of(env, self);
    c->closed = 1;
    mosquitto_disconnect(c->mosq);
}

JNIEXPORT jboolean JNICALL Java_dradano_Dradano_00024proxyDradaNoObj_isConnected(JNIEnv *env, jobject self)
{
    return client_of(env, self)->connected ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_dradano_Dradano_00024proxyDradaNoObj_publish(JNIEnv *env, jobject self, jstring topic, jbyteArray payload, jbyte qos)
{
    const char *t = (*env)->GetStringUTFChars(env, topic, NULL);
    int len = payload == NULL ? 0 : (*env)->GetArrayLength(env, payload);
    jbyte *bytes = payload == NULL ? NULL : (*env)->GetByteArrayElements(env, payload, NULL);
    int rc = mosquitto_publish(client_of(env, self)->mosq, NULL, t, len, bytes, qos, false);
    if (bytes != NULL)
        (*env)->ReleaseByteArrayElements(env, payload, bytes, JNI_ABORT);
    (*env)->ReleaseStringUTFChars(env, topic, t);
    return rc == MOSQ_ERR_SUCCESS;
}

JNIEXPORT jboolean JNICALL Java_dradano_Dradano_00024proxyDradaNoObj_subscribe(JNIEnv *env, jobject self, jstring topic, jbyte qos)
{
    const char *t = (*env)->GetStringUTFChars(env, topic, NULL);
    struct client *c = client_of(env, self);
    int mid = 0, rc = mosquitto_subscribe(c->mosq, &mid, t, qos);
    (*env)->ReleaseStringUTFChars(env, topic, t);
    return wait_ack(c, rc, mid);
}

JNIEXPORT jboolean JNICALL Java_dradano_Dradano_00024proxyDradaNoObj_unSubscribe(JNIEnv *env, jobject self, jstring topic)
{
    const char *t = (*env)->GetStringUTFChars(env, topic, NULL);
    struct client *c = client_of(env, self);
    int mid = 0, rc = mosquitto_unsubscribe(c->mosq, &mid, t);
    (*env)->ReleaseStringUTFChars(env, topic, t);
    return wait_ack(c, rc, mid);
}

JNIEXPORT void JNICALL Java_go_Seq_incGoRef(JNIEnv *env, jclass cls, jint refnum, jobject obj)
{
    pthread_mutex_lock(&lock);
    clients[refnum - 1].refs++;
    pthread_mutex_unlock(&lock);
}

/* The last reference gone: the client is disconnected and freed, and its slot (ref number) can be used again. */
JNIEXPORT void JNICALL Java_go_Seq_destroyRef(JNIEnv *env, jclass cls, jint refnum)
{
    struct client *c = &clients[refnum - 1];
    pthread_mutex_lock(&lock);
    int last = --c->refs == 0;
    pthread_mutex_unlock(&lock);
    if (!last)
        return;
    mosquitto_disconnect(c->mosq);
    mosquitto_loop_stop(c->mosq, false);
    mosquitto_destroy(c->mosq);
    (*env)->DeleteGlobalRef(env, c->cb);
    pthread_mutex_lock(&lock);
    free(c->id);
    c->mosq = NULL;
    pthread_mutex_unlock(&lock);
}
