// Stand-in for the native tax engine ste-java: the JNI functions that STEPayrollCalculator calls.
// Each keeps what it is given and answers from the engine's tables and calculation (engine.cpp).
#include "com_raltero_ste_STEPayrollCalculator.h"
#include "engine.h"
#include <algorithm>
#include <cmath>
#include <fstream>
#include <mutex>
#include <sstream>

#define CALC(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_raltero_ste_STEPayrollCalculator_##name

static std::mutex liveLock;
static std::set<Engine*> liveEngines;

Engine* live(jlong h)
{
	std::lock_guard<std::mutex> g(liveLock);
	return liveEngines.count((Engine*)h) ? (Engine*)h : nullptr;
}

Engine* createEngine(const std::string& tables)
{
	Engine* e = new Engine;
	if (!e->t.load(tables)) {
		delete e;
		fail(E_TABLES);
		return nullptr;
	}
	std::lock_guard<std::mutex> g(liveLock);
	liveEngines.insert(e);
	return e;
}

void destroyEngine(Engine* e)
{
	std::lock_guard<std::mutex> g(liveLock);
	if (liveEngines.erase(e))
		delete e;
}

static std::string str(JNIEnv* env, jstring s)
{
	if (!s)
		return "";
	const char* c = env->GetStringUTFChars(s, nullptr);
	std::string out(c);
	env->ReleaseStringUTFChars(s, c);
	return out;
}
static jstring jstr(JNIEnv* env, const std::string& s) { return env->NewStringUTF(s.c_str()); }
static jvalue V(jobject o) { jvalue v; v.l = o; return v; }
static jvalue Z(bool b) { jvalue v; v.z = b; return v; }
static jvalue I(int i) { jvalue v; v.i = i; return v; }
static jvalue S(JNIEnv* env, const std::string& s) { return V(jstr(env, s)); }
static jobject make(JNIEnv* env, const char* cls, const char* sig, std::vector<jvalue> args)
{
	jclass c = env->FindClass(cls);
	return env->NewObjectA(c, env->GetMethodID(c, "<init>", sig), args.data());
}
static jvalue M(JNIEnv* env, double d) { jvalue v; v.d = d; return V(make(env, "com/raltero/ste/Money", "(D)V", {v})); }
static jvalue R(JNIEnv* env, double d) { jvalue v; v.d = d; return V(make(env, "com/raltero/ste/Rate", "(D)V", {v})); }

// The project's enum of that name for the number, or null when it has none.
static jobject enumOf(JNIEnv* env, const char* name, int v)
{
	std::string cls = std::string("com/raltero/ste/") + name;
	jclass c = env->FindClass(cls.c_str());
	jobject o = env->CallStaticObjectMethod(c, env->GetStaticMethodID(c, "matchEnumVal", ("(I)L" + cls + ";").c_str()), v);
	if (env->ExceptionCheck()) {
		env->ExceptionClear();
		return nullptr;
	}
	return o;
}
static std::string enumName(JNIEnv* env, const char* name, int v)
{
	jobject o = enumOf(env, name, v);
	return o ? str(env, (jstring)env->CallObjectMethod(o, env->GetMethodID(env->GetObjectClass(o), "toString", "()Ljava/lang/String;"))) : "";
}

typedef std::vector<std::pair<std::string, double>> Vals;

// Keeps a setter's arguments for each of its kinds at its location ("" or a fixed one when the setter has none).
static short setp(JNIEnv* env, jlong h, jstring loc, const std::string& fixed, std::vector<std::string> kinds, int type, Vals vals,
	std::vector<std::pair<std::string, jstring>> strs = {})
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	std::string where = loc ? str(env, loc) : fixed;
	if ((loc || !where.empty()) && !known(*e, where))
		return fail(E_LOCATION);
	for (auto& [k, v] : vals)
		if (v < 0 && !(k == "rate" && v == -1))
			return fail(E_ARG);
	for (auto& kind : kinds) {
		Params& p = paramsAt(*e, kind, type, where);
		for (auto& [k, v] : vals) p.f[k] = v;
		for (auto& [k, s] : strs) p.s[k] = str(env, s);
	}
	return 0;
}
static short typed(JNIEnv* env, const char* name, int type) { return enumOf(env, name, type) ? 0 : fail(E_ARG); }

// The results of the rows of these kinds (and type) that the getter's location reads: the most specific rows applying to it.
static Result sum(Engine* e, const std::string& loc, std::set<std::string> kinds, int type = 0)
{
	Result s;
	if (!e)
		return s;
	size_t best = 0;
	for (auto& row : e->t.rows) {
		if (kinds.count(row.kind) && (!type || row.type == type) && (loc.empty() || applies(row.loc, loc)))
			best = std::max(best, specificity(row.loc));
	}
	for (auto& [i, r] : e->results) {
		const Row& row = e->t.rows[i];
		if (!kinds.count(row.kind) || (type && row.type != type) || (!loc.empty() && !applies(row.loc, loc)))
			continue;
		if (!loc.empty() && specificity(row.loc) != best)
			continue;
		for (int k = 0; k < 2; k++) {
			s.tax[k] += r.tax[k]; s.wages[k] += r.wages[k]; s.subject[k] += r.subject[k]; s.taxable[k] += r.taxable[k];
		}
		s.ytd = r.ytd; s.qtd = r.qtd; s.rate = r.rate; s.base = r.base;
	}
	return s;
}
static jdouble out(JNIEnv* env, jdoubleArray a, std::vector<double> v)
{
	env->SetDoubleArrayRegion(a, 0, std::min((jsize)v.size(), env->GetArrayLength(a)), v.data());
	return v[0];
}
static jdouble get2(JNIEnv* env, jlong h, jstring loc, std::set<std::string> kinds, int type, jdoubleArray a)
{
	Result r = sum(live(h), str(env, loc), kinds, type);
	return out(env, a, {r.tax[0], r.tax[1]});
}
static jdouble get1(JNIEnv* env, jlong h, jstring loc, std::set<std::string> kinds)
{
	Result r = sum(live(h), str(env, loc), kinds);
	return r.tax[0] + r.tax[1];
}

// Lists: each call gives the next item, null after the last, and the call after that starts over.
template <class F> static jobject next(Engine* e, const std::string& key, size_t count, F item)
{
	if (!e)
		return nullptr;
	size_t& i = e->cursors[key];
	if (i >= count) {
		i = 0;
		return nullptr;
	}
	return item(i++);
}

static jobject unemployment(JNIEnv* env, const std::string& loc, const Result& r)
{
	double subject = r.subject[0] + r.subject[1], taxable = r.taxable[0] + r.taxable[1];
	double excessQTD = r.base > 0 ? std::max(0.0, std::min(r.qtd + subject, r.ytd + subject - r.base)) : 0;
	jobject o = make(env, "com/raltero/ste/UnemploymentCalculation",
		"(Ljava/lang/String;Lcom/raltero/ste/Rate;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;"
		"Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;)V",
		{S(env, loc), R(env, r.rate), M(env, r.wages[0] + r.wages[1]), M(env, subject), M(env, r.base), M(env, taxable),
			M(env, subject - taxable), M(env, r.qtd + subject - excessQTD), M(env, excessQTD), M(env, r.tax[0] + r.tax[1])});
	// The two YTD fields that the constructor leaves out are set on the object.
	jclass c = env->GetObjectClass(o);
	env->SetObjectField(o, env->GetFieldID(c, "subjectWagesYTD", "Lcom/raltero/ste/Money;"), M(env, r.ytd + subject).l);
	env->SetObjectField(o, env->GetFieldID(c, "excessWagesYTD", "Lcom/raltero/ste/Money;"), M(env, r.base > 0 ? std::max(0.0, r.ytd + subject - r.base) : 0).l);
	return o;
}

// ---- engine, version, errors, options, logging ----

CALC(jlong, initialize)(JNIEnv* env, jobject, jstring tables) { return (jlong)createEngine(str(env, tables)); }
CALC(void, quit)(JNIEnv*, jobject, jlong h) { destroyEngine(live(h)); }
CALC(jboolean, ValidSTEHandle)(JNIEnv*, jobject, jlong h) { return live(h) != nullptr; }
CALC(jint, getErrno)(JNIEnv*, jobject) { return lastError; }
CALC(jstring, getStrError)(JNIEnv* env, jobject, jint n) { return jstr(env, errorText(n)); }

CALC(jstring, steVersion)(JNIEnv* env, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	return jstr(env, "STE stand-in engine 1.0 (" + std::to_string(e->t.rows.size()) + " tax rows, " + std::to_string(e->t.places.size()) +
		" locations, " + std::to_string(e->t.misc.size()) + " misc rows)");
}

CALC(jstring, steLicenseInfo)(JNIEnv* env, jobject, jlong) { return jstr(env, "No licence held: stand-in for the native tax engine"); }

CALC(jshort, setPayrollRunParameters)(JNIEnv* env, jobject, jlong h, jstring date, jint year, jint quarter)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (quarter < 1 || quarter > 4 || year <= 0)
		return fail(E_ARG);
	e->runDate = str(env, date); e->year = year; e->quarter = quarter;
	return 0;
}

CALC(jshort, setOption)(JNIEnv* env, jobject, jlong h, jint type, jstring value)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (typed(env, "OptionType", type))
		return E_ARG;
	e->options[type] = str(env, value);
	return 0;
}

CALC(jshort, setFlag)(JNIEnv* env, jobject, jlong h, jint type, jboolean value)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (typed(env, "OptionType", type))
		return E_ARG;
	e->flags[type] = value;
	return 0;
}

static int logLevel(const std::string& s)
{
	static const char* names[] = {"OFF", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"};
	for (int i = 0; i < 6; i++)
		if (s == names[i] || s == std::to_string(i))
			return i;
	return -1;
}

// Appends "LEVEL text" to LOGFILE_DIRECTORY/LOGFILE_NAME when the level is at or above LOGGING_LEVEL.
CALC(jshort, setLogEntry)(JNIEnv* env, jobject, jlong h, jstring level, jstring text)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	std::string name = str(env, level);
	int lvl = logLevel(name), threshold = e->options.count(6) ? logLevel(e->options[6]) : 0;
	if (lvl < 0)
		return fail(E_ARG);
	if (threshold <= 0 || lvl < threshold)
		return 0;
	std::string dir = e->options.count(7) ? e->options[7] : ".", file = e->options.count(8) ? e->options[8] : "ste.log";
	std::ofstream log(dir + "/" + file, std::ios::app);
	log << name << " " << str(env, text) << "\n";
	return log ? 0 : fail(E_ARG);
}

CALC(jshort, clearPayrollCalculations)(JNIEnv*, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	clearPayroll(*e);
	return 0;
}

CALC(jshort, clearSettings)(JNIEnv*, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	clearSettings(*e);
	return 0;
}

CALC(jshort, setCalculationMethod)(JNIEnv* env, jobject, jlong h, jstring loc, jint percentage, jint aggregate)
{
	if (typed(env, "CalcMethod", percentage) || typed(env, "CalcMethod", aggregate))
		return E_ARG;
	short err = setp(env, h, loc, "", {"METHOD"}, 0, {{"percentage", percentage}, {"aggregate", aggregate}});
	if (!err)
		live(h)->methods[str(env, loc)] = {percentage, aggregate};
	return err;
}

// ---- wages and custom types ----

CALC(jshort, setWages)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdouble hours, jdouble ctd, jdouble mtd, jdouble qtd, jdouble ytd)
{
	if (typed(env, "WageType", type))
		return E_ARG;
	short err = setp(env, h, loc, "", {}, 0, {{"hours", hours}, {"ctd", ctd}, {"mtd", mtd}, {"qtd", qtd}, {"ytd", ytd}});
	if (!err)
		live(h)->wages[{str(env, loc), type}] = {hours, ctd, mtd, qtd, ytd};
	return err;
}

CALC(jshort, loadWages)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdoubleArray data)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	auto w = e->wages.find({str(env, loc), type});
	if (w == e->wages.end())
		return fail(E_NODATA);
	out(env, data, {w->second.hours, w->second.ctd, w->second.mtd, w->second.qtd, w->second.ytd});
	return 0;
}

// Registers the string under the description; the number (100 or more) is the same for the same description in every engine,
// as the Java type classes keep one list for the whole JVM.
static std::mutex customLock;
static std::map<std::string, int> customNumbers[3];
static short custom(JNIEnv* env, jlong h, int kind, jstring desc, jstring value, jshortArray ret)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	std::string d = str(env, desc);
	if (d.empty())
		return fail(E_ARG);
	std::unique_lock<std::mutex> g(customLock);
	if (!customNumbers[kind].count(d))
		customNumbers[kind][d] = 100 + (int)customNumbers[kind].size();
	jshort n = (jshort)customNumbers[kind][d];
	g.unlock();
	e->customTypes[kind][d].push_back(str(env, value));
	env->SetShortArrayRegion(ret, 0, 1, &n);
	return 0;
}
static jstring customList(JNIEnv* env, jlong h, int kind, jstring desc)
{
	Engine* e = live(h);
	std::string d = str(env, desc);
	if (!e)
		return nullptr;
	auto& list = e->customTypes[kind][d];
	return (jstring)next(e, "custom" + std::to_string(kind) + d, list.size(), [&](size_t i) { return (jobject)jstr(env, list[i]); });
}
CALC(jshort, setCustomWageType)(JNIEnv* env, jobject, jlong h, jstring d, jstring v, jint, jshortArray r) { return custom(env, h, 0, d, v, r); }
CALC(jshort, setCustomBenefitType)(JNIEnv* env, jobject, jlong h, jstring d, jstring v, jint, jshortArray r) { return custom(env, h, 1, d, v, r); }
CALC(jshort, setCustomImputedIncomeType)(JNIEnv* env, jobject, jlong h, jstring d, jstring v, jint, jshortArray r) { return custom(env, h, 2, d, v, r); }
CALC(jstring, getCustomWageTypeList)(JNIEnv* env, jobject, jlong h, jstring d, jint) { return customList(env, h, 0, d); }
CALC(jstring, getCustomBenefitTypeList)(JNIEnv* env, jobject, jlong h, jstring d, jint) { return customList(env, h, 1, d); }
CALC(jstring, getCustomImputedIncomeTypeList)(JNIEnv* env, jobject, jlong h, jstring d, jint) { return customList(env, h, 2, d); }

// ---- federal ----

CALC(jshort, setFederalParameters)(JNIEnv* env, jobject, jlong h, jboolean supplemental, jint status, jint allowances, jboolean additional,
	jdouble extra, jdouble perPeriodExemption, jdouble totalExemption)
{
	if (typed(env, "FederalFilingStatus", status))
		return E_ARG;
	return setp(env, h, nullptr, "", {"FED"}, 0, {{"supplemental", supplemental}, {"status", status}, {"count", allowances},
		{"withholdExtra", additional}, {"extra", additional ? extra : 0}, {"deductPerPeriod", perPeriodExemption}, {"deductTotal", totalExemption}});
}

CALC(jshort, setPensionFlag)(JNIEnv* env, jobject, jlong h, jboolean pension) { return setp(env, h, nullptr, "", {"PENSION"}, 0, {{"pension", pension}}); }

CALC(jshort, setFICAParameters)(JNIEnv* env, jobject, jlong h, jboolean supplemental, jboolean excludePension, jdouble ytdGross, jdouble ytdEmployer, jboolean exempt)
{
	short err = setp(env, h, nullptr, "", {"FICA"}, 0, {{"supplemental", supplemental}, {"excludePension", excludePension}, {"ytd", ytdGross}, {"exempt", exempt}});
	return err ? err : setp(env, h, nullptr, "", {"FICAER"}, 0, {{"ytd", ytdEmployer > 0 ? ytdEmployer : ytdGross}, {"exempt", exempt}});
}

CALC(jshort, setMedicareParameters)(JNIEnv* env, jobject, jlong h, jboolean exempt, jdouble ytdGross)
{
	return setp(env, h, nullptr, "", {"MEDICARE", "MEDICAREER", "ADDMED"}, 0, {{"exempt", exempt}, {"ytd", ytdGross}});
}

CALC(jshort, setAdditionalMedicareParameters)(JNIEnv* env, jobject, jlong h, jdouble ytdExempt)
{
	return setp(env, h, nullptr, "", {"ADDMED"}, 0, {{"deductYTDExempt", ytdExempt}});
}

CALC(jshort, setEICParameters)(JNIEnv* env, jobject, jlong h, jint eic, jdouble annual, jboolean child)
{
	if (typed(env, "EarnedIncomeCredit", eic))
		return E_ARG;
	return setp(env, h, nullptr, "", {"EIC"}, 0, {{"status", eic}, {"exempt", eic == 0}, {"annual", annual}, {"child", child}});
}

CALC(jdouble, getFederalCalc)(JNIEnv* env, jobject, jlong h, jdoubleArray a) { return get2(env, h, nullptr, {"FED"}, 0, a); }
CALC(jdouble, getFICACalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"FICA"}); }
CALC(jdouble, getEmployerFICACalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"FICAER"}); }
CALC(jdouble, getMedicareCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"MEDICARE"}); }
CALC(jdouble, getAdditionalMedicareCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"ADDMED"}); }
CALC(jdouble, getEmployerMedicareCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"MEDICAREER"}); }
CALC(jdouble, getEICCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"EIC"}); }

static jshort calc(jlong h, int mode)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (e->wages.empty())
		return fail(E_NODATA);
	calculate(*e, mode);
	return 0;
}
CALC(jshort, calculateTaxes)(JNIEnv*, jobject, jlong h) { return calc(h, 0); }
CALC(jshort, calculateEmployerTaxes)(JNIEnv*, jobject, jlong h) { return calc(h, 1); }
CALC(jshort, canadaCalculateTaxes)(JNIEnv*, jobject, jlong h) { return calc(h, 2); }

// ---- state ----

CALC(jshort, setStateParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jboolean excludePension, jboolean exemptAll, jint rounding,
	jdouble standard, jdouble special, jdouble exemptions, jboolean excludeFringe)
{
	if (typed(env, "StateRounding", rounding))
		return E_ARG;
	return setp(env, h, loc, "", {"STATE"}, 0, {{"excludePension", excludePension}, {"exempt", exemptAll}, {"round", rounding},
		{"deductStandard", standard}, {"deductSpecial", special}, {"deductExemptions", exemptions}, {"excludeFringe", excludeFringe}});
}

CALC(jshort, setStateEICParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jint status, jint exemptions)
{
	if (typed(env, "StateEICFilingStatus", status))
		return E_ARG;
	return setp(env, h, loc, "", {"STATEEIC"}, 0, {{"status", status}, {"count", exemptions}});
}

CALC(jshort, setMassachusettsPension)(JNIEnv* env, jobject, jlong h, jdouble mtd, jdouble ytd)
{
	return setp(env, h, nullptr, "25-000-0000", {"STATE"}, 0, {{"deductPension", mtd}, {"ytdPension", ytd}});
}

CALC(jdouble, getStateCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"STATE"}, 0, a); }
CALC(jdouble, getStateEICCalc)(JNIEnv* env, jobject, jlong h, jstring loc) { return get1(env, h, loc, {"STATEEIC"}); }

// ---- tax lists, nexus, results list ----

CALC(jshort, setTaxList)(JNIEnv* env, jobject, jlong h, jstring state, jboolean only, jstring sdi, jstring codes)
{
	short err = setp(env, h, state, "", {"TAXLIST"}, 0, {{"only", only}}, {{"sdi", sdi}, {"codes", codes}});
	if (err)
		return err;
	std::set<std::string> ids;
	for (auto& part : split(str(env, codes), ','))
		for (auto& id : split(part, ' '))
			if (!id.empty())
				ids.insert(id);
	live(h)->taxLists[str(env, state).substr(0, 2)] = {only, ids};
	return 0;
}

CALC(jshort, setNexus)(JNIEnv* env, jobject, jlong h, jstring loc, jboolean nexus)
{
	short err = setp(env, h, loc, "", {"NEXUS"}, 0, {{"nexus", nexus}});
	if (!err)
		live(h)->nexus[str(env, loc).substr(0, 2)] = nexus;
	return err;
}

CALC(jboolean, getNexus)(JNIEnv* env, jobject, jlong h, jstring loc)
{
	Engine* e = live(h);
	auto n = e ? e->nexus.find(str(env, loc).substr(0, 2)) : std::map<std::string, bool>::iterator();
	return !e || n == e->nexus.end() || n->second;
}

static jobject taxItem(JNIEnv* env, const Row& r, bool ext)
{
	if (!ext)
		return make(env, "com/raltero/ste/TaxItem", "(Ljava/lang/String;ZLjava/lang/String;Lcom/raltero/ste/Rate;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Ljava/lang/String;Z)V",
			{S(env, r.id), Z(r.resident == 1), S(env, r.desc), R(env, r.rate), M(env, r.base), M(env, r.limit), S(env, r.period), Z(r.employer)});
	return make(env, "com/raltero/ste/TaxItem", "(Ljava/lang/String;ZLjava/lang/String;Lcom/raltero/ste/Rate;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Ljava/lang/String;"
		"Ljava/lang/String;Ljava/lang/String;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Z)V",
		{S(env, r.id), Z(r.resident == 1), S(env, r.desc), R(env, r.rate), M(env, r.base), M(env, r.limit), S(env, r.period),
			S(env, r.install), S(env, r.effective), M(env, r.credit), M(env, r.creditLimit), Z(r.employer)});
}

// The rows that apply to the locations holding wages (where == nullptr), or to that location.
static jobject taxItems(JNIEnv* env, jlong h, jstring loc, bool ext)
{
	Engine* e = live(h);
	std::vector<const Row*> rows;
	std::string where = str(env, loc);
	if (!e)
		return nullptr;
	for (auto& r : e->t.rows)
		if (loc ? applies(r.loc, where) : holdsWages(*e, r.loc))
			rows.push_back(&r);
	return next(e, (loc ? "taxIDs" : "taxes") + std::to_string(ext), rows.size(), [&](size_t i) { return taxItem(env, *rows[i], ext); });
}
CALC(jobject, getTaxList)(JNIEnv* env, jobject, jlong h) { return taxItems(env, h, nullptr, false); }
CALC(jobject, getTaxListExt)(JNIEnv* env, jobject, jlong h) { return taxItems(env, h, nullptr, true); }
CALC(jobject, getTaxIDList)(JNIEnv* env, jobject, jlong h, jstring loc) { return loc ? taxItems(env, h, loc, false) : nullptr; }
CALC(jobject, getTaxIDListExt)(JNIEnv* env, jobject, jlong h, jstring loc) { return loc ? taxItems(env, h, loc, true) : nullptr; }

CALC(jstring, getTaxInfoTable)(JNIEnv* env, jobject, jlong h, jstring loc, jstring id)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	for (auto& r : e->t.rows)
		if (r.id == str(env, id) && applies(r.loc, str(env, loc)))
			return jstr(env, r.line);
	return nullptr;
}

CALC(jobject, getTaxCalcList)(JNIEnv* env, jobject, jlong h)
{
	Engine* e = live(h);
	std::vector<std::pair<size_t, int>> items;
	if (!e)
		return nullptr;
	for (auto& [i, r] : e->results)
		for (int k = 0; k < 2; k++)
			if (k == 0 || r.wages[1] > 0)
				items.push_back({i, k});
	return next(e, "calcs", items.size(), [&](size_t n) {
		const Row& row = e->t.rows[items[n].first];
		const Result& r = e->results[items[n].first];
		int k = items[n].second;
		return make(env, "com/raltero/ste/TaxCalculation", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/raltero/ste/WageType;"
			"Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;)V",
			{S(env, row.loc), S(env, row.id), S(env, row.desc), V(enumOf(env, "WageType", k ? 2 : 1)), M(env, r.tax[k]), M(env, r.wages[k]),
				M(env, r.taxable[k]), M(env, r.subject[k])});
	});
}

// ---- local income taxes and other local levies ----

CALC(jshort, setCountyParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jboolean twoPercent, jboolean resident)
{
	return setp(env, h, loc, "", {"COUNTY"}, 0, {{"twoPercent", twoPercent}, {"resident", resident}});
}

CALC(jshort, setKYCountyParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jint tax, jboolean resident, jboolean over65, jdouble standard)
{
	if (typed(env, "CountyTax", tax))
		return E_ARG;
	return setp(env, h, loc, "", {"KYCOUNTY"}, tax, {{"resident", resident}, {"exempt", over65}, {"deductStandard", standard}});
}

// City, West Virginia occupational, JEDD and DAF: full rate ignores the exemptions' credit.
static jshort local(JNIEnv* env, jlong h, jstring loc, const char* kind, int type, jboolean fullRate, jboolean resident, jint exemptions, jdouble standard)
{
	return setp(env, h, loc, "", {kind}, type, {{"fullRate", fullRate}, {"resident", resident}, {"count", exemptions}, {"deductStandard", standard}});
}
CALC(jshort, setCityParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jboolean full, jboolean res, jint n, jdouble std)
{
	return local(env, h, loc, "CITY", 0, full, res, n, std);
}
CALC(jshort, setWVOccupationalParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jboolean full, jboolean res, jint n, jdouble std)
{
	return local(env, h, loc, "WVOCC", 0, full, res, n, std);
}
CALC(jshort, setJEDDParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jboolean full, jboolean res, jint n, jdouble std)
{
	return typed(env, "JEDDType", type) ? (jshort)E_ARG : local(env, h, loc, "JEDD", type, full, res, n, std);
}
CALC(jshort, setDAFParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jboolean full, jboolean res, jint n, jdouble std)
{
	return typed(env, "DAFType", type) ? (jshort)E_ARG : local(env, h, loc, "DAF", type, full, res, n, std);
}

// School district parameters also reach the Pennsylvania EIT rows (setPennsylvaniaEIT passes them here).
CALC(jshort, setSchoolDistrictParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jstring cert, jstring district, jboolean full, jboolean res)
{
	return setp(env, h, loc, "", {"SCHOOL", "PAEIT"}, 0, {{"fullRate", full}, {"resident", res}}, {{"certIss", cert}, {"schoolDistrict", district}});
}

// EMST: the row's tax limit is the yearly amount; preSurchargeExempt is what was already taken this year.
CALC(jshort, setEMST)(JNIEnv* env, jobject, jlong h, jstring loc, jstring rateRef, jstring juris, jboolean atMax, jboolean oneTime, jint method,
	jdouble taken, jboolean excludeCustom)
{
	if (typed(env, "CalcMethod", method))
		return E_ARG;
	return setp(env, h, loc, "", {"EMST"}, 0, {{"atMaxRate", atMax}, {"oneTime", oneTime}, {"method", method}, {"ytdTax", taken}, {"excludeCustom", excludeCustom}},
		{{"rateRef", rateRef}, {"jurisdiction", juris}});
}

// Pennsylvania EMST: the municipal part (type 1) has taken ytdPreSurchargeExempt, the school part (type 2) ytdSurchargeExempt.
CALC(jshort, setPennsylvaniaEMST)(JNIEnv* env, jobject, jlong h, jstring loc, jstring rateRef, jstring juris, jboolean atMax, jboolean oneTime, jint method,
	jdouble takenMunicipal, jdouble takenSchool, jboolean excludeCustom)
{
	if (typed(env, "CalcMethod", method))
		return E_ARG;
	for (int type : {1, 2}) {
		short err = setp(env, h, loc, "", {"PAEMST"}, type, {{"atMaxRate", atMax}, {"oneTime", oneTime}, {"method", method},
			{"ytdTax", type == 1 ? takenMunicipal : takenSchool}, {"excludeCustom", excludeCustom}}, {{"rateRef", rateRef}, {"jurisdiction", juris}});
		if (err)
			return err;
	}
	return 0;
}

CALC(jshort, setTransitTax)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jboolean reserved)
{
	return typed(env, "TransitTaxType", type) ? (jshort)E_ARG : setp(env, h, loc, "", {"TRANSIT"}, type, {{"reserved", reserved}});
}

CALC(jshort, setHeadTax)(JNIEnv* env, jobject, jlong h, jstring loc, jint employees, jboolean reserved)
{
	return setp(env, h, loc, "", {"HEAD"}, 0, {{"count", employees}, {"reserved", reserved}});
}

CALC(jshort, setPercentTotalPayrollTax)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdouble gross, jboolean reserved)
{
	return typed(env, "PercentOfPayrollTax", type) ? (jshort)E_ARG : setp(env, h, loc, "", {"PCTPAY"}, type, {{"gross", gross}, {"reserved", reserved}});
}

CALC(jdouble, getCountyCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"COUNTY"}, 0, a); }
CALC(jdouble, getKYCountyCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdoubleArray a) { return get2(env, h, loc, {"KYCOUNTY"}, type, a); }
CALC(jdouble, getCityCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"CITY"}, 0, a); }
CALC(jdouble, getWVOccupationalCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"WVOCC"}, 0, a); }
CALC(jdouble, getJEDDCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdoubleArray a) { return get2(env, h, loc, {"JEDD"}, type, a); }
CALC(jdouble, getDAFCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdoubleArray a) { return get2(env, h, loc, {"DAF"}, type, a); }
CALC(jdouble, getSchoolDistrictCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"SCHOOL"}, 0, a); }
CALC(jdouble, getEMSTCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"EMST"}, 0, a); }
CALC(jdouble, getTransitTaxCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdoubleArray a) { return get2(env, h, loc, {"TRANSIT"}, type, a); }
CALC(jdouble, getMCTMTCalc)(JNIEnv* env, jobject, jlong h, jdoubleArray a) { return get2(env, h, nullptr, {"MCTMT"}, 0, a); }
CALC(jdouble, getMarianaWST)(JNIEnv* env, jobject, jlong h, jdoubleArray a) { return get2(env, h, nullptr, {"MPWST"}, 0, a); }
CALC(jdouble, getHeadTax)(JNIEnv* env, jobject, jlong h, jstring loc) { return get1(env, h, loc, {"HEAD"}); }
CALC(jdouble, getPercentTotalPayrollTax)(JNIEnv* env, jobject, jlong h, jstring loc, jint type) { return sum(live(h), str(env, loc), {"PCTPAY"}, type).tax[0]; }

// Pennsylvania arrays: municipal regular, school regular, municipal supplemental, school supplemental.
static jdouble paSplit(JNIEnv* env, jlong h, jstring loc, const char* kind, jdoubleArray a)
{
	Result m = sum(live(h), str(env, loc), {kind}, 1), s = sum(live(h), str(env, loc), {kind}, 2);
	return out(env, a, {m.tax[0], s.tax[0], m.tax[1], s.tax[1]});
}
CALC(jdouble, getPAEITCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return paSplit(env, h, loc, "PAEIT", a); }
CALC(jdouble, getPAEMSTCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return paSplit(env, h, loc, "PAEMST", a); }

// ---- disability, family leave, unemployment, workers' compensation, railroad ----

CALC(jshort, setSDI)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble rate, jdouble max, jdouble ytd, jdouble ytdTax, jdouble ytdOther, jboolean exempt)
{
	return setp(env, h, loc, "", {"SDI"}, 0, {{"rate", rate}, {"base", max}, {"ytd", ytd}, {"ytdTax", ytdTax}, {"ytdOtherTax", ytdOther}, {"exempt", exempt}});
}

// Washington's SDI by rate code (the row's type): per hour; the YTD and maximum are hours.
CALC(jshort, setWashingtonIndustrialSDI)(JNIEnv* env, jobject, jlong h, jstring loc, jstring code, jdouble ytdHours, jdouble max, jdouble ytdBase,
	jdouble ytdTax, jdouble ytdEmployee, jboolean exempt)
{
	return setp(env, h, loc, "", {"WASDI"}, std::atoi(str(env, code).c_str()), {{"ytd", ytdHours}, {"base", max}, {"ytdBase", ytdBase},
		{"ytdTax", ytdTax}, {"ytdEmployee", ytdEmployee}, {"exempt", exempt}}, {{"code", code}});
}

CALC(jshort, setFLI)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble max, jdouble ytd, jdouble ytdTax, jboolean exempt)
{
	return setp(env, h, loc, "", {"FLI"}, 0, {{"base", max}, {"ytd", ytd}, {"ytdTax", ytdTax}, {"exempt", exempt}});
}

CALC(jshort, setHealthCareSubsidyFund)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble max, jdouble ytd, jdouble ytdTax, jboolean exempt)
{
	return setp(env, h, loc, "", {"HCSF"}, 0, {{"base", max}, {"ytd", ytd}, {"ytdTax", ytdTax}, {"exempt", exempt}});
}

CALC(jshort, setMassachusettsUHI)(JNIEnv* env, jobject, jlong h, jdouble max, jdouble rate, jdouble ytd, jdouble averageWage, jboolean nonProfit)
{
	return setp(env, h, nullptr, "", {"MAUHI"}, 0, {{"base", max}, {"rate", rate}, {"ytd", ytd}, {"averageWage", averageWage}, {"nonProfit", nonProfit}});
}

CALC(jshort, setMassachusettsEMAC)(JNIEnv* env, jobject, jlong h, jdouble max, jdouble rate, jdouble ytd, jboolean exempt)
{
	return setp(env, h, nullptr, "", {"MAEMAC"}, 0, {{"base", max}, {"rate", rate}, {"ytd", ytd}, {"exempt", exempt}});
}

CALC(jobject, getMassachusettsUHI)(JNIEnv* env, jobject, jlong h) { return unemployment(env, "25-000-0000", sum(live(h), "", {"MAUHI"})); }
CALC(jobject, getMassachusettsEMAC)(JNIEnv* env, jobject, jlong h) { return unemployment(env, "25-000-0000", sum(live(h), "", {"MAEMAC"})); }

CALC(jshort, setSDIEmployer)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdouble rate, jdouble ytd, jboolean exempt)
{
	return typed(env, "SDITaxType", type) ? (jshort)E_ARG : setp(env, h, loc, "", {"SDIER"}, type, {{"rate", rate}, {"ytd", ytd}, {"exempt", exempt}});
}

CALC(jshort, setSDIEmployerExt)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdouble rate, jdouble ytdExempt, jdouble ytd, jboolean exempt)
{
	return typed(env, "SDITaxType", type) ? (jshort)E_ARG
		: setp(env, h, loc, "", {"SDIER"}, type, {{"rate", rate}, {"deductYTDExempt", ytdExempt}, {"ytd", ytd}, {"exempt", exempt}});
}

CALC(jshort, setSUI)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble rate, jdouble max, jdouble ytd, jboolean liability)
{
	return setp(env, h, loc, "", {"SUI"}, 0, {{"rate", rate}, {"base", max}, {"ytd", ytd}, {"liability", liability}});
}

// The caller passes its YTD SUI gross wages in the ytdExempt slot: kept, not deducted.
CALC(jshort, setWorkersComp)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble rate, jdouble ytdExempt, jdouble max, jdouble ytd, jboolean excess)
{
	return setp(env, h, loc, "", {"WC"}, 0, {{"rate", rate}, {"ytdGross", ytdExempt}, {"base", max}, {"ytd", ytd}, {"wholeStateExcess", excess}});
}

CALC(jshort, setUnemployment)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble rate, jboolean exempt)
{
	return setp(env, h, loc, "", {"UI"}, 0, {{"rate", rate}, {"exempt", exempt}});
}

CALC(jshort, setUnemploymentExt)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble rate, jdouble uiWages, jboolean liability)
{
	return setp(env, h, loc, "", {"UI"}, 0, {{"rate", rate}, {"ytd", uiWages}, {"liability", liability}});
}

CALC(jshort, setUnemploymentSurcharge)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdouble rate, jboolean reserved)
{
	return typed(env, "SurchargeTaxType", type) ? (jshort)E_ARG : setp(env, h, loc, "", {"SURCH"}, type, {{"rate", rate}, {"reserved", reserved}});
}

CALC(jobject, getUnemployment)(JNIEnv* env, jobject, jlong h, jstring loc) { return unemployment(env, str(env, loc), sum(live(h), str(env, loc), {"UI"})); }
CALC(jobject, getUnemploymentSurcharge)(JNIEnv* env, jobject, jlong h, jstring loc, jint type)
{
	return unemployment(env, str(env, loc), sum(live(h), str(env, loc), {"SURCH"}, type));
}

// Wyoming: the caller's second argument is the workers' compensation exemption.
CALC(jshort, setWyomingWorkersComp)(JNIEnv* env, jobject, jlong h, jdouble rate, jboolean exempt, jboolean inExempts)
{
	return setp(env, h, nullptr, "", {"WYWC"}, 0, {{"rate", rate}, {"exempt", exempt}, {"inExempts", inExempts}});
}

// Washington industrial insurance by classification (the row's type): per hour.
CALC(jshort, setWashingtonIndustrialInsurance)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble rate, jboolean exempt)
{
	return setp(env, h, loc, "", {"WAII"}, 0, {{"rate", rate}, {"exempt", exempt}});
}

CALC(jshort, setWashingtonIndustrialInsuranceExt)(JNIEnv* env, jobject, jlong h, jstring loc, jstring classification, jdouble hours, jdouble rate, jboolean exempt)
{
	return setp(env, h, loc, "", {"WAII"}, std::atoi(str(env, classification).c_str()), {{"hours", hours}, {"rate", rate}, {"exempt", exempt}},
		{{"classification", classification}});
}

CALC(jshort, setRRTAParameters)(JNIEnv* env, jobject, jlong h, jboolean tier1Exempt, jboolean tier2Exempt, jdouble tier1YTD, jdouble tier1YTDEmployer,
	jdouble tier1Exemption, jdouble tier2YTD, jboolean wedLimit)
{
	short err = setp(env, h, nullptr, "", {"RRTA1"}, 0, {{"exempt", tier1Exempt}, {"ytd", tier1YTD}, {"deductExemption", tier1Exemption}, {"wedLimit", wedLimit}});
	if (!err)
		err = setp(env, h, nullptr, "", {"RRTA1ER"}, 0, {{"exempt", tier1Exempt}, {"ytd", tier1YTDEmployer > 0 ? tier1YTDEmployer : tier1YTD}});
	return err ? err : setp(env, h, nullptr, "", {"RRTA2", "RRTA2ER"}, 0, {{"exempt", tier2Exempt}, {"ytd", tier2YTD}});
}

CALC(jobject, getRRTACalculation)(JNIEnv* env, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	Result t1 = sum(e, "", {"RRTA1"}), t1er = sum(e, "", {"RRTA1ER"}), t2 = sum(e, "", {"RRTA2"}), t2er = sum(e, "", {"RRTA2ER"});
	Params p = merged(*e, Row{"00-000-0000", "", "RRTA1"}), per = merged(*e, Row{"00-000-0000", "", "RRTA1ER"});
	return make(env, "com/raltero/ste/RRTACalculation", "(ZZLcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Z"
		"Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;)V",
		{Z(p.f["exempt"]), Z(per.f["exempt"]), M(env, t1.ytd), M(env, t1er.ytd), M(env, t2.ytd), M(env, t2er.ytd), Z(e->flags[1]),
			M(env, t1.tax[0] + t1.tax[1]), M(env, t1er.tax[0] + t1er.tax[1]), M(env, t2.tax[0] + t2.tax[1]), M(env, t2er.tax[0] + t2er.tax[1])});
}

CALC(jshort, setRailroadUnemployment)(JNIEnv* env, jobject, jlong h, jdouble rate, jboolean statutory)
{
	return setp(env, h, nullptr, "", {"RUIA"}, 0, {{"rate", rate}, {"statutoryEmployee", statutory}});
}

CALC(jobject, getRailroadUnemployment)(JNIEnv* env, jobject, jlong h)
{
	Result r = sum(live(h), "", {"RUIA"});
	double subject = r.subject[0] + r.subject[1], taxable = r.taxable[0] + r.taxable[1];
	return make(env, "com/raltero/ste/RUIACalculation", "(Lcom/raltero/ste/Rate;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;"
		"Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;)V",
		{R(env, r.rate), M(env, r.wages[0] + r.wages[1]), M(env, subject), M(env, r.base), M(env, taxable), M(env, subject - taxable), M(env, r.tax[0] + r.tax[1])});
}

CALC(jdouble, getSDICalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"SDI"}, 0, a); }
CALC(jdouble, getWashingtonIndustrialSDI)(JNIEnv* env, jobject, jlong h, jstring loc, jstring code, jdoubleArray a)
{
	return get2(env, h, loc, {"WASDI"}, std::atoi(str(env, code).c_str()), a);
}
CALC(jdouble, getFLICalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"FLI"}, 0, a); }
CALC(jdouble, getHealthCareSubsidyFundCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"HCSF"}, 0, a); }
CALC(jdouble, getSDIEmployerCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jdoubleArray a) { return get2(env, h, loc, {"SDIER"}, type, a); }
CALC(jdouble, getSUICalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"SUI"}, 0, a); }
CALC(jdouble, getWorkersCompCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"WC"}, 0, a); }
CALC(jdouble, getWyomingWorkersCompCalc)(JNIEnv* env, jobject, jlong h, jdoubleArray a) { return get2(env, h, nullptr, {"WYWC"}, 0, a); }
CALC(jdouble, getOregonWorkersCompCalc)(JNIEnv* env, jobject, jlong h, jdoubleArray a) { return get2(env, h, nullptr, {"ORWC"}, 0, a); }
CALC(jdouble, getWashingtonIndustrialInsuranceCalc)(JNIEnv* env, jobject, jlong h, jstring loc, jdoubleArray a) { return get2(env, h, loc, {"WAII"}, 0, a); }
// The caller passes the location first, then the classification.
CALC(jdouble, getWashingtonIndustrialInsuranceCalcExt)(JNIEnv* env, jobject, jlong h, jstring loc, jstring classification, jdoubleArray a)
{
	return get2(env, h, loc, {"WAII"}, std::atoi(str(env, classification).c_str()), a);
}

// ---- benefits, imputed income, gross-up, state tables ----

static short benefit(JNIEnv* env, jlong h, jstring loc, const std::string& desc, Benefit b)
{
	if (typed(env, "BenefitType", b.type) || typed(env, "WageType", b.wageType))
		return E_ARG;
	short err = setp(env, h, loc, "", {}, 0, {{"ctd", b.ctd}, {"ytd", b.ytd}, {"limit", b.limit}, {"amount", b.amount}, {"percent", b.percent},
		{"employer", b.er}, {"employerYTD", b.erYtd}, {"employerAmount", b.erAmt}});
	if (!err)
		live(h)->benefits[{str(env, loc), desc}] = b;
	return err;
}

CALC(jshort, setBenefits)(JNIEnv* env, jobject, jlong h, jstring loc, jstring desc, jint type, jint wageType, jdouble ctd, jdouble ytd, jdouble limit,
	jdouble amount, jboolean catchup, jdouble employer, jdouble employerYTD, jdouble percent, jdouble employerAmount)
{
	return benefit(env, h, loc, str(env, desc), {type, wageType, ctd, ytd, limit, amount, percent, employer, employerYTD, employerAmount, (bool)catchup, false});
}

// V2 benefits have no description: they are kept under the BenefitType's name.
CALC(jshort, setV2Benefits)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jboolean taxable, jboolean goesIn, jdouble ctd, jdouble ytd,
	jdouble limit, jdouble perPay, jboolean catchup, jdouble aid, jdouble aidCY, jdouble maxPercent, jdouble limitPercent)
{
	short err = benefit(env, h, loc, enumName(env, "BenefitType", type), {type, 1, ctd, ytd, limit, perPay, maxPercent, aid, aidCY, 0, (bool)catchup, (bool)taxable});
	return err ? err : setp(env, h, loc, "", {"V2BENEFIT"}, type, {{"goesInAtWithholding", goesIn}, {"limitPercent", limitPercent}});
}

CALC(jshort, loadBenefits)(JNIEnv* env, jobject, jlong h, jstring loc, jstring desc, jdoubleArray data)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	auto it = e->benefits.find({str(env, loc), str(env, desc)});
	if (it == e->benefits.end())
		return fail(E_NODATA);
	const Benefit& b = it->second;
	out(env, data, {(double)b.type, (double)b.wageType, b.ctd, b.ytd, b.limit, heldAmount(*e, b), b.percent, (double)b.catchup, b.er, b.erYtd, b.erAmt});
	return 0;
}

CALC(jshort, getBenefitInfo)(JNIEnv* env, jobject, jlong h, jint type, jdoubleArray data)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	auto row = e->t.miscRow("BENEFIT", std::to_string(type));
	if (!row)
		return fail(enumOf(env, "BenefitType", type) ? E_NODATA : E_ARG);
	out(env, data, {std::stod((*row)[2]), std::stod((*row)[3]), std::stod((*row)[4]), std::stod((*row)[5])});
	return 0;
}

// A custom benefit at a location makes its description pretax (non-taxable, less from the employee) or not for the rows applying there.
CALC(jshort, setCustomBenefit)(JNIEnv* env, jobject, jlong h, jstring loc, jstring desc, jint type, jboolean nonTaxLess, jboolean nonTaxMore,
	jboolean taxIntoWH, jboolean taxNotInWH, jboolean valueLess, jboolean valueMore, jboolean catchup)
{
	if (typed(env, "BenefitType", type))
		return E_ARG;
	short err = setp(env, h, loc, "", {"CUSTOMBENEFIT"}, type, {{"nonTaxLessEmp", nonTaxLess}, {"nonTaxMoreEmp", nonTaxMore}, {"taxIntoWH", taxIntoWH},
		{"taxNotInWH", taxNotInWH}, {"valueLessEmp", valueLess}, {"valueMoreEmp", valueMore}, {"fullCatchUp", catchup}}, {{"description", desc}});
	if (!err)
		live(h)->customPretax[{str(env, loc), str(env, desc)}] = nonTaxLess;
	return err;
}

CALC(jshort, setCustomV2Benefit)(JNIEnv* env, jobject, jlong h, jstring loc, jint type, jboolean any, jboolean taxable, jboolean goesIn,
	jboolean wasPreTax, jboolean valueOut, jboolean valueIn, jboolean anyAcceptable)
{
	if (typed(env, "BenefitType", type))
		return E_ARG;
	short err = setp(env, h, loc, "", {"CUSTOMBENEFIT"}, type, {{"anyBenefit", any}, {"taxable", taxable}, {"goesInAtWithholding", goesIn},
		{"wasPreTax", wasPreTax}, {"valueGoesOut", valueOut}, {"valueGoesIn", valueIn}, {"anyAcceptableBenefit", anyAcceptable}});
	if (!err)
		live(h)->customPretax[{str(env, loc), enumName(env, "BenefitType", type)}] = wasPreTax && !taxable;
	return err;
}

CALC(jshort, setImputedIncome)(JNIEnv* env, jobject, jlong h, jstring loc, jstring desc, jint type, jint wageType, jdouble ctd, jdouble ytd)
{
	if (typed(env, "ImputedIncomeType", type) || typed(env, "WageType", wageType))
		return E_ARG;
	short err = setp(env, h, loc, "", {}, 0, {{"ctd", ctd}, {"ytd", ytd}});
	if (!err)
		live(h)->imputed[{str(env, loc), str(env, desc)}] = {type, wageType, ctd, ytd};
	return err;
}

CALC(jshort, getImputedIncome)(JNIEnv* env, jobject, jlong h, jstring loc, jstring desc, jdoubleArray data)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	auto it = e->imputed.find({str(env, loc), str(env, desc)});
	if (it == e->imputed.end())
		return fail(E_NODATA);
	out(env, data, {(double)it->second.type, (double)it->second.wageType, it->second.ctd, it->second.ytd});
	return 0;
}

CALC(jshort, setCustomImputedIncome)(JNIEnv* env, jobject, jlong h, jstring loc, jstring desc, jint type, jboolean nonTaxLess, jboolean nonTaxMore,
	jboolean taxIntoWH, jboolean taxNotInWH, jboolean valueLess, jboolean valueMore, jboolean catchup)
{
	if (typed(env, "ImputedIncomeType", type))
		return E_ARG;
	return setp(env, h, loc, "", {"CUSTOMIMPUTED"}, type, {{"nonTaxLessEmp", nonTaxLess}, {"nonTaxMoreEmp", nonTaxMore}, {"taxIntoWH", taxIntoWH},
		{"taxNotInWH", taxNotInWH}, {"valueLessEmp", valueLess}, {"valueMoreEmp", valueMore}, {"fullCatchUp", catchup}}, {{"description", desc}});
}

// Gross-up: the gross G that, paid as the wage type at the (first) location holding wages, less the employee taxes that
// calculateTaxes computes on it, leaves the net; found by halving an interval on a copy of the engine.
CALC(jshort, setGrossUp)(JNIEnv* env, jobject, jlong h, jdouble net, jdouble calcTaxes, jint wageType, jdouble netYTD, jdouble netFICA, jdouble netMedicare,
	jdouble netSUI, jdouble calcYTD, jdouble calcFICA, jdouble calcMedicare, jdouble calcSUI)
{
	if (typed(env, "WageType", wageType))
		return E_ARG;
	short err = setp(env, h, nullptr, "", {"GROSSUP"}, 0, {{"net", net}, {"calcTaxes", calcTaxes}, {"wageType", wageType}, {"netYTD", netYTD},
		{"netFICA", netFICA}, {"netMedicare", netMedicare}, {"netSUI", netSUI}, {"calcYTD", calcYTD}, {"calcFICA", calcFICA},
		{"calcMedicare", calcMedicare}, {"calcSUI", calcSUI}});
	if (err)
		return err;
	Engine* e = live(h);
	if (e->wages.empty())
		return fail(E_NODATA);
	Engine c = *e;
	double ytd = netYTD > 0 ? netYTD : calcYTD;
	for (auto& [key, w] : c.wages) {
		w.ctd = 0;
		if (ytd > 0)
			w.ytd = 0;
	}
	Wage& paid = c.wages[{e->wages.begin()->first.first, wageType}];
	if (ytd > 0)
		paid.ytd = ytd;
	auto left = [&](double g) {
		paid.ctd = g;
		calculate(c, 0);
		for (auto& [i, r] : c.results)
			g -= modeOf(c.t.rows[i]) == 0 ? r.tax[0] + r.tax[1] : 0;
		return g;
	};
	double lo = net, hi = net + 1;
	for (int i = 0; left(hi) < net; i++, hi *= 2)
		if (i == 60)
			return fail(E_NODATA);
	for (int i = 0; i < 60; i++) {
		double mid = (lo + hi) / 2;
		(left(mid) < net ? lo : hi) = mid;
	}
	e->grossUp = hi;
	return 0;
}

CALC(jdouble, getGrossUp)(JNIEnv*, jobject, jlong h) { Engine* e = live(h); return e ? e->grossUp : 0; }

CALC(jshort, getStateRoundingInfo)(JNIEnv* env, jobject, jlong h, jstring state, jdoubleArray data)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	std::string loc = str(env, state);
	if (!known(*e, loc))
		return fail(E_LOCATION);
	auto row = e->t.miscRow("ROUND", loc.substr(0, 2));
	out(env, data, {row ? std::stod((*row)[2]) : 0, row ? std::stod((*row)[3]) : 0});
	return 0;
}

static std::vector<const std::vector<std::string>*> miscRows(Engine* e, const std::string& section, jstring loc, JNIEnv* env)
{
	std::vector<const std::vector<std::string>*> rows;
	if (!e)
		return rows;
	std::string state = str(env, loc).substr(0, 2);
	for (auto& m : e->t.misc)
		if (m[0] == section && m[1] == state)
			rows.push_back(&m);
	return rows;
}

static jobject miscParm(JNIEnv* env, Engine* e, jstring loc, bool ext)
{
	auto rows = miscRows(e, "PARM", loc, env);
	return next(e, ext ? "parmsExt" : "parms", rows.size(), [&](size_t i) {
		auto& m = *rows[i];
		std::vector<jvalue> args = {S(env, m[2]), S(env, m[1]), S(env, m[3]), S(env, m[4]), S(env, m[5]), I(std::stoi(m[6])), S(env, m[7]), S(env, m[8])};
		if (!ext)
			return make(env, "com/raltero/ste/StateMiscParm",
				"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)V", args);
		args.push_back(S(env, e->miscValues[m[1] + "#" + m[3]]));
		return make(env, "com/raltero/ste/StateMiscParmExt",
			"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", args);
	});
}
CALC(jobject, getStateMiscellaneousParameters)(JNIEnv* env, jobject, jlong h, jstring loc) { return miscParm(env, live(h), loc, false); }
CALC(jobject, getStateMiscellaneousParametersExt)(JNIEnv* env, jobject, jlong h, jstring loc) { return miscParm(env, live(h), loc, true); }

CALC(jboolean, setStateMiscellaneousParameters)(JNIEnv* env, jobject, jlong h, jstring loc, jstring id, jstring value)
{
	Engine* e = live(h);
	std::string name = str(env, id);
	for (auto m : miscRows(e, "PARM", loc, env))
		if ((*m)[3] == name) {
			e->miscValues[(*m)[1] + "#" + name] = str(env, value);
			return true;
		}
	fail(E_ARG);
	return false;
}

CALC(jobject, getSupplementalTypes)(JNIEnv* env, jobject, jlong h, jstring loc)
{
	Engine* e = live(h);
	auto rows = miscRows(e, "SUPP", loc, env);
	return next(e, "supplemental", rows.size(), [&](size_t i) {
		auto& m = *rows[i];
		return make(env, "com/raltero/ste/SupplementalTypes", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
			{S(env, m[2]), S(env, m[1]), S(env, m[3]), S(env, m[4])});
	});
}

// One BenefitItem per tax row, its pretax flags from the row's pretax benefit types.
static jobject benefitStatus(JNIEnv* env, jlong h, bool ext)
{
	Engine* e = live(h);
	return next(e, ext ? "benefitStatusExt" : "benefitStatus", e ? e->t.rows.size() : 0, [&](size_t i) {
		const Row& r = e->t.rows[i];
		auto p = [&](int type) { return Z(r.pretax.count(type) > 0); };
		if (!ext)
			return make(env, "com/raltero/ste/BenefitItem", "(Ljava/lang/String;ZZZZZZZZZZZZZZ)V",
				{S(env, r.id), p(2), p(3), p(4), p(1), p(8), p(9), p(10), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0)});
		return make(env, "com/raltero/ste/BenefitItem", "(Ljava/lang/String;ZZZZZZZZZZZZZZZZZZZZZZ)V",
			{S(env, r.id), p(2), p(3), p(4), p(6), p(7), p(11), p(1), p(8), p(12), p(9), p(10),
				Z(0), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0), Z(0)});
	});
}
CALC(jobject, getBenefitStatusList)(JNIEnv* env, jobject, jlong h, jstring) { return benefitStatus(env, h, false); }
CALC(jobject, getBenefitStatusListExt)(JNIEnv* env, jobject, jlong h, jstring) { return benefitStatus(env, h, true); }

// ---- location codes (GNIS) ----

static bool same(const std::string& a, const std::string& b)
{
	return a.size() == b.size() && std::equal(a.begin(), a.end(), b.begin(), [](char x, char y) { return std::tolower(x) == std::tolower(y); });
}

// A place matches when each non-empty part equals one of its codes or names, case aside.
static bool matches(const Place& p, const std::string& state, const std::string& county, const std::string& city, const std::string& zip)
{
	return (state.empty() || same(state, p.state) || same(state, p.abbr) || same(state, p.stateName)) &&
		(county.empty() || same(county, p.county) || same(county, p.countyName)) &&
		(city.empty() || same(city, p.city) || same(city, p.cityName)) && (zip.empty() || zip == p.zip);
}

CALC(jshort, openGNISdb)(JNIEnv*, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	e->gnisOpen = true;
	return 0;
}

CALC(jshort, closeGNISdb)(JNIEnv*, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	e->gnisOpen = false;
	e->gnisMatches.clear();
	return 0;
}

CALC(jshort, setGNISfilter)(JNIEnv* env, jobject, jlong h, jstring state, jstring county, jstring city, jstring zip, jstring areaCode, jstring elf)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (!e->gnisOpen)
		return fail(E_GNIS_CLOSED);
	e->gnisMatches.clear();
	e->cursors.clear();
	std::string code = str(env, elf);
	for (auto& p : e->t.places)
		if (matches(p, str(env, state), str(env, county), str(env, city), str(env, zip)) && (code.empty() || code == p.code()))
			e->gnisMatches.push_back(&p);
	return e->gnisMatches.empty() ? fail(E_NOMATCH) : 0;
}

// The distinct (name, code) values at a GNIS level among the places that matched the filter.
static std::vector<std::pair<std::string, std::string>> gnisValues(Engine* e, int level)
{
	std::vector<std::pair<std::string, std::string>> values;
	for (auto p : e ? e->gnisMatches : std::vector<const Place*>()) {
		std::pair<std::string, std::string> v;
		switch (level) {
		case 1: v = {p->zip, p->zip}; break;
		case 2: v = {p->cityName, p->code()}; break;
		case 3: v = {p->countyName, p->state + "-" + p->county + "-0000"}; break;
		case 4: v = {p->stateName, p->state + "-000-0000"}; break;
		case 5: v = {p->cityName, p->muni}; break;
		case 6: v = {p->school, p->school}; break;
		case 7: v = {p->cityName, p->code()}; break;
		case 8: v = {p->abbr, p->zip}; break;
		default: return {};
		}
		if (std::find(values.begin(), values.end(), v) == values.end())
			values.push_back(v);
	}
	return values;
}

CALC(jshort, getGNISmatchCount)(JNIEnv*, jobject, jlong h, jint level) { return (jshort)gnisValues(live(h), level).size(); }

CALC(jobject, getGNISmatchList)(JNIEnv* env, jobject, jlong h, jobject gnis, jint level)
{
	Engine* e = live(h);
	auto values = gnisValues(e, level);
	return next(e, "gnis" + std::to_string(level), values.size(), [&](size_t i) {
		return make(env, "com/raltero/ste/LocationCode", "(Lcom/raltero/ste/GNIS;Ljava/lang/String;Ljava/lang/String;)V",
			{V(gnis), S(env, values[i].first), S(env, values[i].second)});
	});
}

CALC(jboolean, isValidLocationCode)(JNIEnv* env, jobject, jlong h, jstring state, jstring county, jstring city)
{
	Engine* e = live(h);
	if (!e)
		return false;
	for (auto& p : e->t.places)
		if (p.state == str(env, state) && p.county == str(env, county) && p.city == str(env, city))
			return true;
	return false;
}

// ---- web services: answered from the locations table, nothing goes over the network ----

CALC(jshort, setWebService)(JNIEnv* env, jobject, jlong h, jint type, jstring url, jstring account, jstring user, jstring password, jstring key)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (typed(env, "WebServiceType", type))
		return E_ARG;
	e->webServices[type] = {str(env, url), str(env, account), str(env, user), str(env, password), str(env, key)};
	return 0;
}

static const Place* byZip(Engine* e, const std::string& zip)
{
	for (auto& p : e->t.places)
		if (p.zip == zip)
			return &p;
	return nullptr;
}

CALC(jobject, webServiceGeoCode)(JNIEnv* env, jobject, jlong h, jint type, jstring address)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	std::string text = str(env, address), normalized, word;
	const Place* place = nullptr;
	std::stringstream words(text);
	while (words >> word) {
		normalized += (normalized.empty() ? "" : " ");
		for (char c : word) normalized += (char)std::toupper(c);
		std::string digits = word.substr(0, word.find_first_not_of("0123456789"));
		if (digits.size() == 5 && byZip(e, digits))
			place = byZip(e, digits);   // the ZIP is the last 5-digit word that the table holds
	}
	const char* sig = "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V";
	auto ws = e->webServices.find(type);
	if (ws == e->webServices.end() || ws->second[0].empty()) {
		fail(E_WEBSERVICE);
		return make(env, "com/raltero/ste/WebServiceGeocodeInfo", sig, {I(400), S(env, ""), S(env, ""), S(env, normalized), S(env, "REQUEST_DENIED"),
			S(env, errorText(E_WEBSERVICE)), S(env, ""), S(env, "")});
	}
	if (!place)
		return make(env, "com/raltero/ste/WebServiceGeocodeInfo", sig, {I(200), S(env, ""), S(env, ""), S(env, normalized), S(env, "ZERO_RESULTS"),
			S(env, "no place with a ZIP code in the address"), S(env, ""), S(env, "")});
	return make(env, "com/raltero/ste/WebServiceGeocodeInfo", sig, {I(200), S(env, place->lat), S(env, place->lon), S(env, normalized), S(env, "OK"),
		S(env, "found"), S(env, "POSTAL_CODE"), S(env, "matched on the ZIP code")});
}

CALC(jobject, webServiceGetLocationCode)(JNIEnv* env, jobject, jlong h, jstring url, jstring zip, jstring)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	const Place* p = byZip(e, str(env, zip));
	std::string fault = str(env, url).empty() ? "empty service URL" : (!p ? "no place with that ZIP code" : "");
	auto s = [&](const std::string& v) { return S(env, fault.empty() ? v : ""); };
	auto code = [&](const std::string& v) { return fault.empty() ? S(env, v) : V(nullptr); };
	std::vector<jvalue> args = {I(fault.empty() ? 200 : 500), s(p ? p->lat : ""), s(p ? p->lon : ""), S(env, ""), S(env, fault.empty() ? "OK" : "ERROR"),
		S(env, fault), S(env, ""), S(env, ""), code(p ? p->state : ""), code(p ? p->county : ""), code(p ? p->city : ""), s(p ? p->muni : ""),
		s(p ? p->school : ""), s(p ? p->transit : ""), S(env, fault.empty() ? "" : "Client"), S(env, fault)};
	std::string sig = "(I";
	for (int i = 0; i < 15; i++) sig += "Ljava/lang/String;";
	return make(env, "com/raltero/ste/WebServiceLocationCode", (sig + ")V").c_str(), args);
}

// V2: the key must be the one set for STE_LOC_CODE; the place is found by its codes or names and ZIP; result codes tell how.
CALC(jobject, webServiceGetLocationCodeV2)(JNIEnv* env, jobject, jlong h, jstring key, jstring, jstring state, jstring county, jstring city,
	jstring zip, jstring)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	e->lcsResults.clear();
	e->cursors.erase("lcs");
	std::vector<const Place*> found;
	for (auto& p : e->t.places)
		if (matches(p, str(env, state), str(env, county), str(env, city), str(env, zip)) &&
			std::find_if(found.begin(), found.end(), [&](const Place* f) { return f->code() == p.code(); }) == found.end())
			found.push_back(&p);
	auto ws = e->webServices.find(2);
	std::string k = str(env, key), fault;
	if (k.empty() || ws == e->webServices.end() || ws->second[4] != k || ws->second[0].empty()) {
		fault = ws == e->webServices.end() ? errorText(E_WEBSERVICE) : ws->second[0].empty() ? "empty service URL" : "invalid access key";
		e->lcsResults.push_back({"3", fault});
	} else if (found.empty()) {
		fault = "no location matches";
		e->lcsResults.push_back({"2", fault});
	} else
		e->lcsResults.push_back(found.size() > 1 ? std::make_pair(std::string("1"), std::string("more than one location matches; the first is given"))
			: std::make_pair(std::string("0"), std::string("one location matches")));
	const Place* p = fault.empty() ? found[0] : nullptr;
	std::string sig = "(I";
	for (int i = 0; i < 8; i++) sig += "Ljava/lang/String;";
	return make(env, "com/raltero/ste/WebServiceLocationCodeV2", (sig + ")V").c_str(), {I(p ? 200 : 500), S(env, p ? p->state : ""),
		S(env, p ? p->county : ""), S(env, p ? p->city : ""), S(env, p ? p->muni : ""), S(env, p ? p->school : ""), S(env, p ? p->transit : ""),
		S(env, p ? "" : "Client"), S(env, fault)});
}

CALC(jobject, webServiceGetLCSResultCodes)(JNIEnv* env, jobject, jlong h)
{
	Engine* e = live(h);
	return next(e, "lcs", e ? e->lcsResults.size() : 0, [&](size_t i) {
		return make(env, "com/raltero/ste/WebServiceLCSResultCode", "(Ljava/lang/String;Ljava/lang/String;)V",
			{S(env, e->lcsResults[i].first), S(env, e->lcsResults[i].second)});
	});
}

// ---- XML requests: <Wages location type ctd ytd/> elements in, a <Tax/> per result out ----

static std::string attribute(const std::string& element, const std::string& name)
{
	size_t at = element.find(" " + name + "=\"");
	if (at == std::string::npos)
		return "";
	at += name.size() + 3;
	return element.substr(at, element.find('"', at) - at);
}

static std::string escape(const std::string& s)
{
	std::string out;
	for (char c : s)
		out += c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;" : std::string(1, c);
	return out;
}

CALC(jstring, steXML)(JNIEnv* env, jobject, jlong h, jstring xml, jboolean dtd)
{
	Engine* e = live(h);
	if (!e)
		return nullptr;
	std::string request = str(env, xml), head = "<?xml version=\"1.0\"?>";
	if (dtd)
		head += "<!DOCTYPE STEResponse [<!ELEMENT STEResponse (Tax*|Error)><!ELEMENT Tax EMPTY>"
			"<!ATTLIST Tax location CDATA #REQUIRED id CDATA #REQUIRED description CDATA #REQUIRED amount CDATA #REQUIRED>"
			"<!ELEMENT Error (#PCDATA)>]>";
	auto error = [&](const std::string& why) { return jstr(env, head + "<STEResponse><Error>" + escape(why) + "</Error></STEResponse>"); };
	clearPayroll(*e);
	for (size_t at = request.find("<Wages"); at != std::string::npos; at = request.find("<Wages", at + 1)) {
		size_t end = request.find("/>", at);
		if (end == std::string::npos)
			return error("unterminated Wages element");
		std::string element = request.substr(at, end - at), loc = attribute(element, "location"), type = attribute(element, "type");
		int wageType = 0;
		for (int t = 1; t <= 22 && !wageType; t++)
			if (type == std::to_string(t) || type == enumName(env, "WageType", t))
				wageType = t;
		char* rest = nullptr;
		double ctd = std::strtod(attribute(element, "ctd").c_str(), &rest);
		if (!wageType || !known(*e, loc) || attribute(element, "ctd").empty() || *rest || ctd < 0)
			return error("cannot read " + element + "/>");
		e->wages[{loc, wageType}] = {0, ctd, 0, 0, std::atof(attribute(element, "ytd").c_str())};
	}
	if (e->wages.empty())
		return error("no Wages element in the request");
	calculate(*e, 0);
	std::string response = head + "<STEResponse>";
	for (auto& [i, r] : e->results) {
		char amount[32];
		std::snprintf(amount, sizeof amount, "%.2f", r.tax[0] + r.tax[1]);
		const Row& row = e->t.rows[i];
		response += "<Tax location=\"" + row.loc + "\" id=\"" + row.id + "\" description=\"" + escape(row.desc) + "\" amount=\"" + amount + "\"/>";
	}
	return jstr(env, response + "</STEResponse>");
}

// ---- Canada ----
// Claim amounts and counted persons are kept under the CLAIM kind: "amount..." values add to the claim, "persons..." count persons.

static jshort claim(JNIEnv* env, jlong h, Vals vals) { return setp(env, h, nullptr, "", {"CLAIM"}, 0, vals); }
static jshort countPerson(jlong h, const std::string& name, bool add)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	double& n = paramsAt(*e, "CLAIM", 0, "").f[name];
	n = add ? n + 1 : 0;
	return 0;
}

CALC(jshort, canadaSetFederalParameters__JDDDD)(JNIEnv* env, jobject, jlong h, jdouble basic, jdouble taxExempt, jdouble cppExempt, jdouble years)
{
	short err = setp(env, h, nullptr, "", {"CAFED", "QCFED"}, 0, {{"deductBasicExemption", basic}, {"deductTaxExempt", taxExempt}, {"yearsOfOverpayRR3", years}});
	return err ? err : setp(env, h, nullptr, "", {"CPP", "CPPER"}, 0, {{"deductCPPExempt", cppExempt}});
}

CALC(jshort, canadaSetFederalParameters__JZDDDD)(JNIEnv* env, jobject o, jlong h, jboolean insurable, jdouble basic, jdouble taxExempt, jdouble cppExempt,
	jdouble years)
{
	short err = Java_com_raltero_ste_STEPayrollCalculator_canadaSetFederalParameters__JDDDD(env, o, h, basic, taxExempt, cppExempt, years);
	return err ? err : setp(env, h, nullptr, "", {"CPP", "CPPER", "CPPB"}, 0, {{"exempt", !insurable}});
}

CALC(jshort, canadaSetProvincialParameters__JLjava_lang_String_2DDDDDD)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble taxExempt, jdouble fedReduction,
	jdouble yearsRR3, jdouble yearsTD1, jdouble leave, jdouble otherRate)
{
	return setp(env, h, loc, "", {"CAPROV"}, 0, {{"deductTaxExempt", taxExempt}, {"fedReduction", fedReduction}, {"yearsOfOverpayRR3", yearsRR3},
		{"yearsOfOverpayTD1", yearsTD1}, {"leave", leave}, {"otherRate", otherRate}});
}

CALC(jshort, canadaSetProvincialParameters__JZLjava_lang_String_2DDDDDD)(JNIEnv* env, jobject o, jlong h, jboolean insurable, jstring loc, jdouble taxExempt,
	jdouble fedReduction, jdouble yearsRR3, jdouble yearsTD1, jdouble leave, jdouble otherRate)
{
	short err = Java_com_raltero_ste_STEPayrollCalculator_canadaSetProvincialParameters__JLjava_lang_String_2DDDDDD(env, o, h, loc, taxExempt, fedReduction,
		yearsRR3, yearsTD1, leave, otherRate);
	return err ? err : setp(env, h, nullptr, "", {"EI", "EIER", "EIB"}, 0, {{"exempt", !insurable}});
}

CALC(jshort, canadaSetReductions)(JNIEnv* env, jobject, jlong h, jdouble cppEI, jdouble fedSupplemental, jdouble provSupplemental, jdouble fedLiability,
	jdouble provLiability)
{
	short err = setp(env, h, nullptr, "", {"CPP", "EI"}, 0, {{"deductCPPEIExempt", cppEI}});
	if (!err)
		err = setp(env, h, nullptr, "", {"CABONUS"}, 1, {{"reduceSupplemental", fedSupplemental}});   // type 1: federal bonus tax
	if (!err)
		err = setp(env, h, nullptr, "", {"CABONUS"}, 2, {{"reduceSupplemental", provSupplemental}});  // type 2: provincial
	if (!err)
		err = setp(env, h, nullptr, "", {"CAFED", "QCFED"}, 0, {{"reduceLiability", fedLiability}});
	return err ? err : setp(env, h, nullptr, "", {"CAPROV"}, 0, {{"reduceLiability", provLiability}});
}

CALC(jshort, canadaSetFederalReductions)(JNIEnv* env, jobject, jlong h, jdouble tax261, jdouble tax262, jdouble tax263, jdouble cont266, jdouble income267,
	jdouble covid)
{
	return setp(env, h, nullptr, "", {"CAFED", "QCFED"}, 0, {{"reduceTax261", tax261}, {"reduceTax262", tax262}, {"reduceTax263", tax263},
		{"deductContribution266", cont266}, {"deductIncome267", income267}, {"reduceCovid", covid}});
}

CALC(jshort, canadaSetProvincialReductions)(JNIEnv* env, jobject, jlong h, jstring loc, jdouble contribution, jdouble tax)
{
	return setp(env, h, loc, "", {"CAPROV"}, 0, {{"deductContribution", contribution}, {"reduceTax", tax}});
}

CALC(jshort, canadaSetExemptFlags)(JNIEnv* env, jobject, jlong h, jboolean cpp, jboolean qpp, jboolean qpip)
{
	short err = setp(env, h, nullptr, "", {"CPP", "CPPER", "CPPB"}, 0, {{"exempt", cpp}});
	if (!err)
		err = setp(env, h, nullptr, "", {"QPP", "QPPER", "QPPB"}, 0, {{"exempt", qpp}});
	return err ? err : setp(env, h, nullptr, "", {"QPIP", "QPIPER"}, 0, {{"exempt", qpip}});
}

CALC(jshort, canadaSetEIParameters)(JNIEnv* env, jobject, jlong h, jboolean exempt, jdouble ytd)
{
	return setp(env, h, nullptr, "", {"EI", "EIER", "EIB"}, 0, {{"exempt", exempt}, {"ytd", ytd}});
}
CALC(jshort, canadaSetQPPParameters)(JNIEnv* env, jobject, jlong h, jboolean exempt, jdouble ytd)
{
	return setp(env, h, nullptr, "", {"QPP", "QPPER", "QPPB"}, 0, {{"exempt", exempt}, {"ytd", ytd}});
}
CALC(jshort, canadaSetCPPParameters)(JNIEnv* env, jobject, jlong h, jboolean exempt, jdouble ytd)
{
	return setp(env, h, nullptr, "", {"CPP", "CPPER", "CPPB"}, 0, {{"exempt", exempt}, {"ytd", ytd}});
}

CALC(jshort, canadaSetBonusTax)(JNIEnv* env, jobject, jlong h, jdouble amount, jstring method)
{
	return setp(env, h, nullptr, "", {"CABONUS"}, 0, {{"addBonus", amount}}, {{"calcMethod", method}});
}

CALC(jshort, canadaQuebecSetQPIP)(JNIEnv* env, jobject, jlong h, jboolean insurable, jdouble annual, jdouble ytd)
{
	short err = setp(env, h, nullptr, "", {"QPIP"}, 0, {{"exempt", !insurable}, {"annualContribution", annual}, {"ytdTax", ytd}});
	return err ? err : setp(env, h, nullptr, "", {"QPIPER"}, 0, {{"exempt", !insurable}});
}

CALC(jshort, canadaCalculateTotalClaimAmount)(JNIEnv* env, jobject, jlong h, jstring code)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	if (!e->t.miscRow("CLAIM", str(env, code)))
		return fail(E_LOCATION);
	e->claimTotal = claimAmount(*e, str(env, code));
	return 0;
}

CALC(jshort, canadaQuebecCalculateCreditAmount)(JNIEnv*, jobject, jlong h)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	e->claimTotal = claimAmount(*e, "QC-000-0000");
	return 0;
}

CALC(jshort, canadaAddDependentChild)(JNIEnv* env, jobject, jlong h, jboolean unique, jint age, jboolean fullTime, jboolean impaired, jdouble income)
{
	short err = claim(env, h, {{"childAge", age}, {"childFullTime", fullTime}, {"childIncome", income}});
	if (!err && impaired)
		countPerson(h, "personsImpairedChildren", true);
	return err ? err : countPerson(h, "personsChildren", true);
}

CALC(jshort, canadaResetDependentChildren)(JNIEnv*, jobject, jlong h)
{
	countPerson(h, "personsImpairedChildren", false);
	return countPerson(h, "personsChildren", false);
}

CALC(jshort, canadaAddOtherDependent)(JNIEnv* env, jobject, jlong h, jboolean unique, jdouble income)
{
	short err = claim(env, h, {{"otherDependentIncome", income}});
	return err ? err : countPerson(h, "personsOtherDependents", true);
}

CALC(jshort, canadaResetOtherDependents)(JNIEnv*, jobject, jlong h) { return countPerson(h, "personsOtherDependents", false); }

CALC(jshort, canadaSetQuebecSpouse)(JNIEnv* env, jobject, jlong h, jdouble health, jdouble childCare, jdouble income)
{
	return claim(env, h, {{"spouseHealthInsurance", health}, {"amountChildCare", childCare}, {"spouseIncome", income}});
}
CALC(jshort, canadaSetQuebecOtherIncomes)(JNIEnv* env, jobject, jlong h, jdouble dstc, jdouble deductSpouse)
{
	return claim(env, h, {{"dstcReductions", dstc}, {"amountDeductSpouse", deductSpouse}});
}
CALC(jshort, canadaSetQuebecAgeRespect)(JNIEnv* env, jobject, jlong h, jint age) { return claim(env, h, {{"age", age}}); }
CALC(jshort, canadaSetQuebecLivingAlone)(JNIEnv* env, jobject, jlong h, jint months) { return claim(env, h, {{"monthsLivingAlone", months}}); }
CALC(jshort, canadaSetQuebecImpairmentPersons)(JNIEnv* env, jobject, jlong h, jint count) { return claim(env, h, {{"personsImpaired", count}}); }
CALC(jshort, canadaSetQuebecHealthExemption)(JNIEnv* env, jobject, jlong h, jboolean exempt) { return claim(env, h, {{"healthExemption", exempt}}); }
CALC(jshort, canadaTD1SetAnnualNetIncome)(JNIEnv* env, jobject, jlong h, jdouble income) { return claim(env, h, {{"annualNetIncome", income}}); }
CALC(jshort, canadaTD1SetSeniorSupplementary)(JNIEnv* env, jobject, jlong h, jboolean senior) { return claim(env, h, {{"seniorSupplementary", senior}}); }
CALC(jshort, canadaTD1SetPensionIncome)(JNIEnv* env, jobject, jlong h, jdouble pension) { return claim(env, h, {{"amountPension", pension}}); }
CALC(jshort, canadaTD1SetTuition)(JNIEnv* env, jobject, jlong h, jdouble tuition, jint yearsU16, jint yearsO16, jdouble rrsp, jint periodsCY, jint periodsNY)
{
	return claim(env, h, {{"amountTuition", tuition}, {"schoolYearsU16", yearsU16}, {"schoolYearsO16", yearsO16}, {"rrspTransfer", rrsp},
		{"rrspPeriodsCY", periodsCY}, {"rrspPeriodsNY", periodsNY}});
}
CALC(jshort, canadaTD1SetDisability)(JNIEnv* env, jobject, jlong h, jboolean disabled) { return claim(env, h, {{"personsDisability", disabled}}); }
CALC(jshort, canadaTD1SetSpouseAmounts)(JNIEnv* env, jobject, jlong h, jdouble income, jdouble tuitionCredit)
{
	return claim(env, h, {{"spouseNetIncome", income}, {"amountSpouseTuition", tuitionCredit}});
}
CALC(jshort, canadaTD1SetDependentValues)(JNIEnv* env, jobject, jlong h, jint eligible, jdouble income, jint online, jint childOf, jdouble notEligible)
{
	return claim(env, h, {{"personsEligibleDependents", eligible}, {"dependentIncome", income}, {"eligibleOnline", online}, {"childOfPerson", childOf},
		{"dependentNotEligible", notEligible}});
}

CALC(jdouble, canadaTD1GetProvincialTaxCredit)(JNIEnv* env, jobject, jlong h, jstring code) { Engine* e = live(h); return e ? claimAmount(*e, str(env, code)) : 0; }
CALC(jdouble, canadaTD1GetTotalClaimAmount)(JNIEnv*, jobject, jlong h) { Engine* e = live(h); return e ? e->claimTotal : 0; }

CALC(jdouble, canadaGetCPPCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"CPP"}); }
CALC(jdouble, canadaGetQPPCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"QPP"}); }
CALC(jdouble, canadaGetQPPEmployerCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"QPPER"}); }
CALC(jdouble, canadaGetEICalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"EI"}); }
CALC(jdouble, canadaGetEIEmployerCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"EIER"}); }
CALC(jdouble, canadaGetFederalCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"CAFED"}); }
CALC(jdouble, canadaGetQSP)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"QSP"}); }
CALC(jdouble, canadaGetProvincialTax)(JNIEnv* env, jobject, jlong h, jstring loc) { return get1(env, h, loc, {"CAPROV"}); }
CALC(jdouble, canadaGetCalculatedBonusTax)(JNIEnv* env, jobject, jlong h, jstring loc) { return get1(env, h, loc, {"CABONUS"}); }
CALC(jdouble, canadaGetCalculatedLumpSumTax)(JNIEnv* env, jobject, jlong h, jstring loc) { return get1(env, h, loc, {"CALUMP"}); }
CALC(jdouble, canadaGetBonusCPPCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"CPPB"}); }
CALC(jdouble, canadaGetBonusEICalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"EIB"}); }
CALC(jdouble, canadaGetBonusQPPCalc)(JNIEnv* env, jobject, jlong h) { return get1(env, h, nullptr, {"QPPB"}); }
CALC(jdouble, canadaQuebecGetCalculateFederal)(JNIEnv* env, jobject, jlong h, jdoubleArray a) { return get2(env, h, nullptr, {"QCFED"}, 0, a); }
CALC(jdouble, canadaQuebecGetQPIP)(JNIEnv* env, jobject, jlong h, jdoubleArray a)
{
	return out(env, a, {sum(live(h), "", {"QPIP"}).tax[0], sum(live(h), "", {"QPIPER"}).tax[0]});
}
