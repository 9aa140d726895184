/*
 * Fixed page addresses loaded by the home, contact and about tabs.
 */
package welrelin.ingolabs.app;

public interface Urls {
     String MAIN_URL="https://tracking.example/gs/mobile";
     String CONTACT_US_URL="https://tracking.example/gs3.3/mobile";
     String ABOUT_US_URL="https://tracking.example/gps3/mobile";
}
