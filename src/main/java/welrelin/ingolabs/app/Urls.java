package welrelin.ingolabs.app;

public interface Urls {
     String MAIN_URL="http://tracking.example/gs/mobile";
     String CONTACT_US_URL="http://tracking.example/gs3.3/mobile";
     String ABOUT_US_URL="http://tracking.example/gps3/mobile";
}
