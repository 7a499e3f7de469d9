package main;

public class SkyGardenMidlet {
}
