// Stand-in for the native tax engine ste-java: table loading and the one calculation rule
// that every kind of tax goes through. Plain rules on example data; not a real tax engine.
#include "engine.h"
#include <algorithm>
#include <cmath>
#include <fstream>
#include <sstream>

thread_local int lastError = 0;

short fail(int err) { lastError = err; return (short)err; }

std::string errorText(int err)
{
	switch (err) {
	case 0: return "no error";
	case E_TABLES: return "tax tables not found";
	case E_LOCATION: return "unknown location code";
	case E_NODATA: return "nothing stored under that key";
	case E_ARG: return "invalid argument";
	case E_WEBSERVICE: return "web service not set";
	case E_HANDLE: return "invalid engine handle";
	case E_NOMATCH: return "no location matches the filter";
	case E_GNIS_CLOSED: return "GNIS database not open";
	case E_POOL: return "no engine free in the pool";
	}
	return "unknown error " + std::to_string(err);
}

std::vector<std::string> split(const std::string& s, char sep)
{
	std::vector<std::string> out;
	std::stringstream in(s);
	std::string part;
	while (std::getline(in, part, sep))
		out.push_back(part);
	if (!s.empty() && s.back() == sep)
		out.push_back("");
	return out;
}

static std::set<int> numbers(const std::string& s)
{
	std::set<int> out;
	for (auto& n : split(s, ','))
		if (!n.empty())
			out.insert(std::stoi(n));
	return out;
}

static bool readTable(const std::string& path, std::vector<std::vector<std::string>>& out)
{
	std::ifstream in(path);
	if (!in)
		return false;
	std::string line;
	while (std::getline(in, line))
		if (!line.empty() && line[0] != '#')
			out.push_back(split(line, '\t'));
	return true;
}

bool Tables::load(const std::string& dir)
{
	std::vector<std::vector<std::string>> taxes, locations;
	if (!readTable(dir + "/taxes.tsv", taxes) || !readTable(dir + "/locations.tsv", locations) || !readTable(dir + "/misc.tsv", misc))
		return false;
	for (auto& c : taxes) {
		if (c.size() < 19)
			return false;
		Row r;
		r.loc = c[0]; r.id = c[1]; r.kind = c[2]; r.type = std::stoi(c[3]); r.desc = c[4];
		r.rate = std::stod(c[5]); r.supp = std::stod(c[6]); r.base = std::stod(c[7]); r.floor = std::stod(c[8]);
		r.limit = std::stod(c[9]); r.period = c[10]; r.credit = std::stod(c[11]); r.creditLimit = std::stod(c[12]);
		r.employer = c[13] == "1"; r.resident = std::stoi(c[14]); r.install = c[15]; r.effective = c[16];
		r.pretax = numbers(c[17]); r.wageTypes = numbers(c[18]);
		for (auto& x : c)
			r.line += (r.line.empty() ? "" : "\t") + x;
		rows.push_back(r);
	}
	for (auto& c : locations) {
		if (c.size() < 13)
			return false;
		places.push_back({c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12]});
	}
	return true;
}

const std::vector<std::string>* Tables::miscRow(const std::string& section, const std::string& key) const
{
	for (auto& m : misc)
		if (m.size() > 1 && m[0] == section && m[1] == key)
			return &m;
	return nullptr;
}

// A row at R applies to W when each part of R is all zeros or equal to W's part.
bool applies(const std::string& row, const std::string& where)
{
	auto r = split(row, '-'), w = split(where, '-');
	if (r.size() != 3 || w.size() != 3)
		return row == where;
	for (int i = 0; i < 3; i++)
		if (r[i] != w[i] && r[i].find_first_not_of('0') != std::string::npos)
			return false;
	return true;
}

size_t specificity(const std::string& loc) { return std::count_if(loc.begin(), loc.end(), [](char c) { return c != '0' && c != '-'; }); }

bool known(const Engine& e, const std::string& loc)
{
	for (auto& r : e.t.rows)
		if (r.loc == loc)
			return true;
	for (auto& p : e.t.places)
		if (applies(loc, p.code()) && loc.find_first_not_of("0-") != std::string::npos)
			return true;
	return false;
}

bool holdsWages(const Engine& e, const std::string& rowLoc)
{
	for (auto& w : e.wages)
		if (applies(rowLoc, w.first.first))
			return true;
	return false;
}

// The kinds of row and their rules, all through calculate()'s one rule:
// - FED, STATE, COUNTY, KYCOUNTY, CITY, WVOCC, JEDD, DAF, SCHOOL, PAEIT, MPWST: income taxes, rate on the taxable wages less credit x allowances or exemptions;
// - CAFED, QCFED, CAPROV: Canadian income taxes, rate on the taxable wages less the claim amount x rate;
// - FICA, MEDICARE, ADDMED (above its floor), FICAER, MEDICAREER, UI (FUTA at 00-000-0000), SUI, SURCH, SDI, SDIER, FLI, HCSF, MAUHI, MAEMAC,
//   WC, WYWC, TRANSIT, MCTMT, CPP, CPPER, CPPB, QPP, QPPER, QPPB, EI, EIER, EIB, QPIP, QPIPER, CABONUS, CALUMP, QSP: rate on the wages between floor and base;
//   (CABONUS rows: type 1 federal, 2 provincial, for the reductions)
// - RRTA1, RRTA2, RRTA1ER, RRTA2ER: the same, in place of FICA once setRRTAParameters is called; RUIA once setRailroadUnemployment is;
// - EIC, STATEEIC: rate on the wages (a payment) once their setter is called; EIC none with status NONE;
// - WAII, WASDI, ORWC: rate per hour worked;
// - HEAD: rate x employees once the wages reach the floor; PCTPAY: rate on the gross payroll passed;
// - EMST, PAEMST: the yearly amount (the row's limit) less what was taken, at once with EMST_FULL, else rate x wages up to it.
static const std::set<std::string> CANADA = {"CAFED", "QCFED", "CAPROV", "CPP", "CPPER", "CPPB", "QPP", "QPPER", "QPPB",
	"EI", "EIER", "EIB", "QPIP", "QPIPER", "QSP", "CABONUS", "CALUMP"};
// Kinds computed only once their setter has been called (railroad, EIC, head count, payroll passed).
static const std::set<std::string> OPT_IN = {"RRTA1", "RRTA2", "RRTA1ER", "RRTA2ER", "RUIA", "EIC", "STATEEIC", "HEAD", "PCTPAY"};
// Kinds that are a rate per hour worked: subject = the hours of the row's wage types, or the hours passed.
static const std::set<std::string> PER_HOUR = {"WAII", "WASDI", "ORWC"};

int modeOf(const Row& r) { return CANADA.count(r.kind) ? 2 : (r.employer ? 1 : 0); }

static bool inForce(const Engine& e, const Row& r, int mode)
{
	if (modeOf(r) != mode || (!e.runDate.empty() && r.effective > e.runDate))
		return false;
	std::string state = r.loc.substr(0, 2);
	auto list = e.taxLists.find(state);
	if (list != e.taxLists.end() && list->second.first != (list->second.second.count(r.id) > 0))
		return false;
	auto nx = e.nexus.find(state);
	return !(mode == 1 && nx != e.nexus.end() && !nx->second);
}

Params& paramsAt(Engine& e, const std::string& kind, int type, const std::string& loc)
{
	Params& p = e.params[kind + "#" + std::to_string(type)][loc];
	p.seq = ++e.seq;
	return p;
}

// Arguments set at W reach the most specific rows of their kind that apply to W (set with no location, every row).
static bool reaches(const Engine& e, const Row& r, const std::string& where, int type)
{
	if (where.empty())
		return true;
	for (auto& o : e.t.rows)
		if (o.kind == r.kind && (!type || o.type == type) && applies(o.loc, where) && specificity(o.loc) > specificity(r.loc))
			return false;
	return applies(r.loc, where);
}

// Type 0 reaches every type; later settings win.
Params merged(const Engine& e, const Row& r)
{
	std::vector<const Params*> found;
	for (int type : {0, r.type}) {
		auto it = e.params.find(r.kind + "#" + std::to_string(type));
		if (it != e.params.end())
			for (auto& [where, p] : it->second)
				if (reaches(e, r, where, type))
					found.push_back(&p);
		if (r.type == 0)
			break;
	}
	std::sort(found.begin(), found.end(), [](const Params* a, const Params* b) { return a->seq < b->seq; });
	Params out;
	for (auto p : found) {
		for (auto& [k, v] : p->f) out.f[k] = v;
		for (auto& [k, v] : p->s) out.s[k] = v;
	}
	return out;
}

// The period amount held so that YTD stays within the annual limit (the table's, plus catch-up, when none is passed).
double heldAmount(const Engine& e, const Benefit& b)
{
	double limit = b.limit;
	auto info = e.t.miscRow("BENEFIT", std::to_string(b.type));
	if (limit <= 0 && info)
		limit = std::stod((*info)[2]);
	if (limit > 0 && b.catchup && info)
		limit += std::stod((*info)[4]);
	double amount = b.amount > 0 ? std::min(b.ctd, b.amount) : b.ctd;
	return limit > 0 ? std::max(0.0, std::min(amount, limit - b.ytd)) : amount;
}

static bool isPretax(const Engine& e, const Row& r, const std::string& desc, const Benefit& b)
{
	if (b.taxable)
		return false;
	for (auto& [key, pretax] : e.customPretax)
		if (key.second == desc && applies(r.loc, key.first))
			return pretax;
	return r.pretax.count(b.type) > 0;
}

// Canadian claim amount: the table's basic amount, plus the amounts passed, plus each counted person times the amount per person.
double claimAmount(const Engine& e, const std::string& loc)
{
	auto row = e.t.miscRow("CLAIM", loc);
	double perPerson = row ? std::stod((*row)[3]) : 0, total = row ? std::stod((*row)[2]) : 0;
	auto it = e.params.find("CLAIM#0");
	if (it != e.params.end() && it->second.count(""))
		for (auto& [k, v] : it->second.at("").f)
			total += k.rfind("amount", 0) == 0 ? v : k.rfind("persons", 0) == 0 ? v * perPerson : 0;
	return total;
}

static bool aggregate(const Engine& e, const std::string& rowLoc)
{
	for (auto& [where, m] : e.methods)
		if (applies(rowLoc, where) && (m.second == 4 || m.second == 5))
			return true;
	return false;
}

void calculate(Engine& e, int mode)
{
	for (auto it = e.results.begin(); it != e.results.end();)
		it = modeOf(e.t.rows[it->first]) == mode ? e.results.erase(it) : std::next(it);
	bool railroad = e.params.count("RRTA1#0") > 0;
	for (size_t i = 0; i < e.t.rows.size(); i++) {
		const Row& r = e.t.rows[i];
		if (!inForce(e, r, mode) || !holdsWages(e, r.loc))
			continue;
		Params p = merged(e, r);
		auto f = [&](const char* k, double d) { auto x = p.f.find(k); return x == p.f.end() ? d : x->second; };
		if ((OPT_IN.count(r.kind) && p.f.empty()) || (railroad && (r.kind == "FICA" || r.kind == "FICAER")))
			continue;
		if (r.resident && (r.resident == 1) != (f("resident", 1) != 0))
			continue;
		// subject = wages of the row's types at the locations it applies to, + imputed income, - pretax benefits, - deductions
		Result res;
		double w[2] = {0, 0}, ytd = 0, hours = 0;
		for (auto& [key, wage] : e.wages)
			if (r.wageTypes.count(key.second) && applies(r.loc, key.first)) {
				w[key.second == 2 || key.second == 4] += wage.ctd;
				ytd += wage.ytd; res.qtd += wage.qtd; hours += wage.hours;
			}
		for (auto& [key, inc] : e.imputed)
			if (r.wageTypes.count(inc.wageType) && applies(r.loc, key.first)) {
				w[0] += inc.ctd; ytd += inc.ytd;
			}
		res.wages[0] = w[0]; res.wages[1] = w[1];
		for (auto& [key, b] : e.benefits)
			if (applies(r.loc, key.first) && isPretax(e, r, key.second, b))
				w[0] -= heldAmount(e, b);
		auto total = [&](const std::string& prefix) { double t = 0; for (auto& [k, v] : p.f) if (k.rfind(prefix, 0) == 0) t += v; return t; };
		w[0] += total("add") - total("deduct");
		if (PER_HOUR.count(r.kind)) { w[0] = f("hours", hours); w[1] = 0; ytd = 0; }
		if (r.kind == "PCTPAY" && p.f.count("gross")) { w[0] = f("gross", 0); w[1] = 0; }
		w[0] = std::max(0.0, w[0]); w[1] = std::max(0.0, w[1]);
		// taxable = the part of (YTD + subject) between the floor and the base, less the part of YTD there
		ytd = f("ytd", 0) > 0 ? f("ytd", 0) : ytd;
		double base = f("base", 0) > 0 ? f("base", 0) : r.base, rate = f("rate", 0) > 0 ? f("rate", 0) : r.rate;
		double suppRate = f("rate", 0) > 0 ? rate : r.supp;
		auto clamp = [&](double v) { v = std::max(0.0, v - r.floor); return base > 0 ? std::min(v, std::max(0.0, base - r.floor)) : v; };
		auto part = [&](double y, double x) { return clamp(y + x) - clamp(y); };
		bool agg = aggregate(e, r.loc);
		res.taxable[0] = agg ? part(ytd, w[0] + w[1]) : part(ytd, w[0]);
		res.taxable[1] = agg ? 0 : part(ytd + w[0], w[1]);
		// tax = rate x taxable - credit x allowances (Canadian income tax: claim amount x rate), not below 0, within the limit, + extra
		bool incomeTax = r.kind == "CAFED" || r.kind == "QCFED" || r.kind == "CAPROV";
		double credit = incomeTax ? claimAmount(e, r.kind == "CAPROV" ? r.loc : "00-000-0000") * rate : r.credit * f("count", 0);
		if (r.creditLimit > 0)
			credit = std::min(credit, r.creditLimit);
		if (f("fullRate", 0))
			credit = 0;
		double tax0 = rate * res.taxable[0] - credit - total("reduce"), tax1 = suppRate * res.taxable[1];
		bool reached = w[0] + w[1] > 0 && ytd + w[0] + w[1] >= r.floor;
		if (r.kind == "HEAD") { tax0 = reached ? rate * f("count", 0) : 0; tax1 = 0; }          // head tax: rate per employee once wages reach the floor
		if ((r.kind == "EMST" || r.kind == "PAEMST") && f("method", 0) == 1) { tax0 = reached ? r.limit : 0; tax1 = 0; } // EMST_FULL: the yearly amount at once
		tax0 = std::max(0.0, tax0);
		if (r.limit > 0) {
			double limit = std::max(0.0, r.limit - (r.period == "Y" ? f("ytdTax", 0) : 0));
			tax0 = std::min(tax0, limit);
			tax1 = std::min(tax1, limit - tax0);
		}
		tax0 += f("extra", 0);
		if (f("exempt", 0))
			tax0 = tax1 = 0;
		auto rounding = e.t.miscRow("ROUND", r.loc.substr(0, 2));
		if (r.kind == "STATE" && (f("round", 0) == 1 || (rounding && (*rounding)[2] == "1"))) {
			tax0 = std::round(tax0); tax1 = std::round(tax1);
		}
		res.tax[0] = tax0; res.tax[1] = tax1; res.subject[0] = w[0]; res.subject[1] = w[1];
		res.ytd = ytd; res.rate = rate; res.base = base;
		e.results[i] = res;
	}
}

void clearPayroll(Engine& e)
{
	e.wages.clear(); e.benefits.clear(); e.imputed.clear(); e.customPretax.clear(); e.params.clear();
	e.results.clear(); e.grossUp = e.claimTotal = 0;
}

void clearSettings(Engine& e)
{
	e.options.clear(); e.flags.clear(); e.methods.clear(); e.taxLists.clear(); e.nexus.clear();
	e.miscValues.clear(); e.webServices.clear(); e.runDate.clear(); e.year = e.quarter = 0;
}
