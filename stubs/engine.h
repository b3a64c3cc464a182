// Stand-in for the native tax engine ste-java: its data, its tables and its one calculation rule.
// Plain rules on a few rows of example data; not a real tax engine.
#pragma once
#include <map>
#include <set>
#include <string>
#include <vector>

enum { E_TABLES = 1, E_LOCATION, E_NODATA, E_ARG, E_WEBSERVICE, E_HANDLE, E_NOMATCH, E_GNIS_CLOSED, E_POOL };
extern thread_local int lastError;
short fail(int err);
std::string errorText(int err);

struct Row {
	std::string loc, id, kind, desc, period, install, effective, line;
	int type = 0, resident = 0;
	double rate = 0, supp = 0, base = 0, floor = 0, limit = 0, credit = 0, creditLimit = 0;
	bool employer = false;
	std::set<int> pretax, wageTypes;
};
struct Place {
	std::string state, county, city, zip, abbr, stateName, countyName, cityName, muni, school, transit, lat, lon;
	std::string code() const { return state + "-" + county + "-" + city; }
};
struct Tables {
	std::vector<Row> rows;
	std::vector<Place> places;
	std::vector<std::vector<std::string>> misc;
	bool load(const std::string& dir);
	const std::vector<std::string>* miscRow(const std::string& section, const std::string& key) const;
};
struct Wage { double hours = 0, ctd = 0, mtd = 0, qtd = 0, ytd = 0; };
struct Benefit {
	int type = 0, wageType = 0;
	double ctd = 0, ytd = 0, limit = 0, amount = 0, percent = 0, er = 0, erYtd = 0, erAmt = 0;
	bool catchup = false, taxable = false;
};
struct Imputed { int type = 0, wageType = 0; double ctd = 0, ytd = 0; };
// The arguments a setter passed for one kind (and type) at one location, by name.
struct Params { std::map<std::string, double> f; std::map<std::string, std::string> s; long seq = 0; };
// One row's figures: [0] regular, [1] supplemental.
struct Result { double tax[2] = {0, 0}, wages[2] = {0, 0}, subject[2] = {0, 0}, taxable[2] = {0, 0}, ytd = 0, qtd = 0, rate = 0, base = 0; };

struct Engine {
	Tables t;
	std::string runDate;
	int year = 0, quarter = 0;
	std::map<int, std::string> options;
	std::map<int, bool> flags;
	std::map<std::pair<std::string, int>, Wage> wages;
	std::map<std::pair<std::string, std::string>, Benefit> benefits;
	std::map<std::pair<std::string, std::string>, Imputed> imputed;
	std::map<std::pair<std::string, std::string>, bool> customPretax;
	std::map<std::string, std::map<std::string, Params>> params;   // "KIND#type" -> location -> arguments
	std::map<std::string, std::pair<int, int>> methods;             // location -> (percentage, aggregate)
	std::map<std::string, std::pair<bool, std::set<std::string>>> taxLists; // state -> (only these, tax IDs)
	std::map<std::string, bool> nexus;
	std::map<size_t, Result> results;
	std::map<std::string, std::vector<std::string>> customTypes[3];
	std::map<std::string, std::string> miscValues;                  // "state#parameter" -> value
	std::map<std::string, size_t> cursors;
	std::map<int, std::vector<std::string>> webServices;            // type -> url, account, user, password, key
	std::vector<std::pair<std::string, std::string>> lcsResults;
	bool gnisOpen = false;
	std::vector<const Place*> gnisMatches;
	double grossUp = 0, claimTotal = 0;
	long seq = 0;
};

bool applies(const std::string& row, const std::string& where);
size_t specificity(const std::string& loc);
bool known(const Engine& e, const std::string& loc);
bool holdsWages(const Engine& e, const std::string& rowLoc);
int modeOf(const Row& r);
Params merged(const Engine& e, const Row& r);
Params& paramsAt(Engine& e, const std::string& kind, int type, const std::string& loc);
double heldAmount(const Engine& e, const Benefit& b);
double claimAmount(const Engine& e, const std::string& loc);
void calculate(Engine& e, int mode);
void clearPayroll(Engine& e);
void clearSettings(Engine& e);
Engine* createEngine(const std::string& tables);
void destroyEngine(Engine* e);
std::vector<std::string> split(const std::string& s, char sep);
