package com.sellaren.psb.bean;

/**
 * One rider of the ranking (clerk_ranking). No code reads its fields.
 */
public class LeaderBean {
}
