package domain

interface SessionContract
