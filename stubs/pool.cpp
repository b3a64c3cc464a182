// Stand-in for the native tax engine ste-java: the engine pool that STEObjectPool calls.
#include "com_raltero_ste_STEObjectPool.h"
#include "engine.h"
#include <fstream>
#include <mutex>

struct Pool {
	std::string tables;
	size_t max = 0;
	std::vector<Engine*> idle;
	std::set<Engine*> out;
};
static std::mutex poolLock;
static std::set<Pool*> pools;

#define POOL(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_raltero_ste_STEObjectPool_##name

// Reads tables=FOLDER (relative to the ini's folder) and starts initialWorkerCount engines; 0 when that can't be done.
POOL(jlong, stePoolInit)(JNIEnv* env, jobject, jstring ini, jint, jint initial, jint max, jint)
{
	const char* c = env->GetStringUTFChars(ini, nullptr);
	std::string path(c), line, tables;
	env->ReleaseStringUTFChars(ini, c);
	std::ifstream in(path);
	while (std::getline(in, line))
		if (line.rfind("tables=", 0) == 0)
			tables = line.substr(7);
	if (tables.empty() || initial < 0 || max < initial) {
		fail(tables.empty() ? E_TABLES : E_ARG);
		return 0;
	}
	size_t slash = path.find_last_of('/');
	Pool* p = new Pool{tables[0] == '/' || slash == std::string::npos ? tables : path.substr(0, slash + 1) + tables, (size_t)max};
	for (int i = 0; i < initial; i++) {
		Engine* e = createEngine(p->tables);
		if (!e) {
			for (Engine* x : p->idle) destroyEngine(x);
			delete p;
			return 0;
		}
		p->idle.push_back(e);
	}
	std::lock_guard<std::mutex> g(poolLock);
	pools.insert(p);
	return (jlong)p;
}

static Pool* livePool(jlong h) { return pools.count((Pool*)h) ? (Pool*)h : nullptr; }

// An idle engine, or a new one while fewer than the maximum exist, else 0.
POOL(jlong, stePoolCheckOut)(JNIEnv*, jobject, jlong h)
{
	std::lock_guard<std::mutex> g(poolLock);
	Pool* p = livePool(h);
	Engine* e = nullptr;
	if (p && !p->idle.empty()) {
		e = p->idle.back();
		p->idle.pop_back();
	} else if (p && p->out.size() < p->max)
		e = createEngine(p->tables);
	else
		fail(p ? E_POOL : E_HANDLE);
	if (e)
		p->out.insert(e);
	return (jlong)e;
}

POOL(void, stePoolCheckIn)(JNIEnv*, jobject, jlong h, jlong engine)
{
	std::lock_guard<std::mutex> g(poolLock);
	Pool* p = livePool(h);
	if (p && p->out.erase((Engine*)engine)) {
		clearPayroll(*(Engine*)engine);
		p->idle.push_back((Engine*)engine);
	}
}

POOL(void, stePoolQuit)(JNIEnv*, jobject, jlong h)
{
	std::lock_guard<std::mutex> g(poolLock);
	Pool* p = livePool(h);
	if (!p)
		return;
	for (Engine* e : p->idle) destroyEngine(e);
	for (Engine* e : p->out) destroyEngine(e);
	pools.erase(p);
	delete p;
}

POOL(jint, poolSize)(JNIEnv*, jobject, jlong h, jint mode)
{
	std::lock_guard<std::mutex> g(poolLock);
	Pool* p = livePool(h);
	return !p ? 0 : mode == 1 ? (jint)p->idle.size() : mode == 2 ? (jint)p->out.size() : 0;
}
