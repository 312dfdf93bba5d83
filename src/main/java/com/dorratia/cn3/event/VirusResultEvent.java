/*
 * Event pairing a virus entity with an int position; both are set in the constructor and read
 * through getters.
 */
package com.dorratia.cn3.event;

import com.dorratia.cn3.entity.VirusEntity;

public class VirusResultEvent {
    VirusEntity virus;
    int position;

    public VirusResultEvent(int position, VirusEntity virus) {
        this.position = position;
        this.virus = virus;
    }

    public VirusEntity getVirus() {
        return virus;
    }

    public int getPosition() {
        return position;
    }
}
