package main;

public class GameCanvas {
}
