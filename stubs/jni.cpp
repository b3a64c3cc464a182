// Stand-in for the native tax engine ste-java: the JNI functions that STEPayrollCalculator calls.
// Each keeps what it is given and answers from the engine's tables and calculation (engine.cpp).
#include "com_raltero_ste_STEPayrollCalculator.h"
#include "engine.h"
#include <algorithm>
#include <cmath>
#include <fstream>
#include <mutex>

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
	if (!where.empty() && !known(*e, where))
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
	for (auto& [i, r] : e->results) {
		const Row& row = e->t.rows[i];
		if (kinds.count(row.kind) && (!type || row.type == type) && (loc.empty() || applies(row.loc, loc)))
			best = std::max(best, (size_t)std::count_if(row.loc.begin(), row.loc.end(), [](char c) { return c != '0' && c != '-'; }));
	}
	for (auto& [i, r] : e->results) {
		const Row& row = e->t.rows[i];
		if (!kinds.count(row.kind) || (type && row.type != type) || (!loc.empty() && !applies(row.loc, loc)))
			continue;
		if (!loc.empty() && (size_t)std::count_if(row.loc.begin(), row.loc.end(), [](char c) { return c != '0' && c != '-'; }) != best)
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
static jdouble get1(JNIEnv* env, jlong h, jstring loc, std::set<std::string> kinds) { return sum(live(h), str(env, loc), kinds).tax[0]; }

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
	return make(env, "com/raltero/ste/UnemploymentCalculation",
		"(Ljava/lang/String;Lcom/raltero/ste/Rate;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;"
		"Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;Lcom/raltero/ste/Money;)V",
		{S(env, loc), R(env, r.rate), M(env, r.wages[0] + r.wages[1]), M(env, subject), M(env, r.base), M(env, taxable),
			M(env, subject - taxable), M(env, r.qtd + subject - excessQTD), M(env, excessQTD), M(env, r.tax[0] + r.tax[1])});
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

// Registers the string under the description; the number (100 or more) is the same for the same description.
static short custom(JNIEnv* env, jlong h, int kind, jstring desc, jstring value, jshortArray ret)
{
	Engine* e = live(h);
	if (!e)
		return fail(E_HANDLE);
	std::string d = str(env, desc);
	if (d.empty())
		return fail(E_ARG);
	if (!e->customNumbers[kind].count(d))
		e->customNumbers[kind][d] = 100 + (int)e->customNumbers[kind].size();
	e->customTypes[kind][d].push_back(str(env, value));
	jshort n = (jshort)e->customNumbers[kind][d];
	env->SetShortArrayRegion(ret, 0, 1, &n);
	return 0;
}
static jstring customList(JNIEnv* env, jlong h, int kind, jstring desc)
{
	Engine* e = live(h);
	std::string d = str(env, desc);
	auto list = e ? e->customTypes[kind][d] : std::vector<std::string>();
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
		{"additional", additional}, {"extra", additional ? extra : 0}, {"deductPerPeriod", perPeriodExemption}, {"deductTotal", totalExemption}});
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
	for (auto& r : e ? e->t.rows : std::vector<Row>())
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
	for (auto& r : e ? e->t.rows : std::vector<Row>())
		if (r.id == str(env, id) && applies(r.loc, str(env, loc)))
			return jstr(env, r.line);
	return nullptr;
}

CALC(jobject, getTaxCalcList)(JNIEnv* env, jobject, jlong h)
{
	Engine* e = live(h);
	std::vector<std::pair<size_t, int>> items;
	for (auto& [i, r] : e ? e->results : std::map<size_t, Result>())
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
