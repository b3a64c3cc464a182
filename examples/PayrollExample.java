/*
 * Runs one payroll through STEPayrollCalculator for a single Columbus location. It sets the run
 * date, wages, and federal and state parameters, then calls calculateTaxes. It prints the headline
 * amounts and each row of the tax calculation list, then closes the calculator.
 */
import com.raltero.ste.*;
import java.text.SimpleDateFormat;

// Runs one payroll on the stand-in engine: java -cp target/classes examples/PayrollExample.java [wages]
public class PayrollExample {
	public static void main(String[] args) throws Exception {
		String columbus = "39-049-1800";
		Money wages = new Money(args.length > 0 ? args[0] : "2000.00");
		STEPayrollCalculator ste = new STEPayrollCalculator("stubs/build", "stubs/tables");
		try {
			ste.setPayrollRunParameters(new SimpleDateFormat("yyyy-MM-dd").parse("2024-06-14"), 2024, 2);
			// The same wages serve as the current, month-to-date and quarter-to-date amounts, with
			// 24000 year to date.
			ste.setWages(columbus, WageType.REGULAR, new Hours(80), wages, wages, wages, new Money(24000));
			ste.setFederalParameters(false, FederalFilingStatus.SINGLE, 1, false, Money.zero(), Money.zero(), Money.zero());
			ste.setStateParameters(columbus, false, false, StateRounding.DEFAULTROUNDING, Money.zero(), Money.zero(), Money.zero(), false);
			ste.calculateTaxes();
			System.out.println("Wages:    " + wages);
			System.out.println("Federal:  " + ste.getFederalCalc());
			System.out.println("FICA:     " + ste.getFICACalc());
			System.out.println("Medicare: " + ste.getMedicareCalc());
			System.out.println("State:    " + ste.getStateCalc(columbus));
			for (Object o : ste.getTaxCalcList()) {
				TaxCalculation tc = (TaxCalculation) o;
				System.out.println(tc.getLocationCode() + " " + tc.getUniqueTaxID() + " " + tc.getDescription() + ": " + tc.getTaxAmt());
			}
		} finally {
			// Closing in finally still runs when any call throws STEException.
			ste.close();
		}
	}
}
